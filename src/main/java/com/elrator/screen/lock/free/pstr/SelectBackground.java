package com.elrator.screen.lock.free.pstr;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Lets the user pick one of nine backgrounds. The choice is stored as an int under "selecttheme"
 * in the "SettingPreference" file, which StartActivity reads by the same name and key.
 */
public class SelectBackground extends Activity {

	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_background);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

		prefs = getSharedPreferences("SettingPreference",Activity.MODE_PRIVATE);

		// View id backgroundN stores the value N.
		int[] ids = { R.id.background1, R.id.background2, R.id.background3, R.id.background4,
				R.id.background5, R.id.background6, R.id.background7, R.id.background8, R.id.background9 };

		Toast.makeText(SelectBackground.this, "Tap to select Theme", Toast.LENGTH_SHORT).show();
		for (int i = 0; i < ids.length; i++) {
			final int theme = i + 1;
			ImageView background = (ImageView)findViewById(ids[i]);
			background.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Toast.makeText(getApplicationContext(), "Theme Selected", Toast.LENGTH_SHORT).show();

					SharedPreferences.Editor editor2 = prefs.edit();
					editor2.putInt("selecttheme", theme);
					editor2.commit();

					finish();
					overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}
}
