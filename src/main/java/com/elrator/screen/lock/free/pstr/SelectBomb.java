/*
 * Shows fifteen tappable images and stores the tapped one as an integer from 1 to 15 under the key
 * "selectbomb" in the private "SettingPreference" preferences file, then closes the screen. Each
 * image has its own click listener, and the listeners differ only in the number they store. The
 * number therefore follows the view id (bomb1 gives 1, bomb15 gives 15), not the image's position
 * in the layout. This screen only writes the choice and never reads it back. Entering slides with
 * the left animation pair, and every way of leaving uses the right pair.
 */
package com.elrator.screen.lock.free.pstr;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * The activity holds no selection state of its own; the only lasting effect of a visit is the
 * committed preference value.
 */
public class SelectBomb extends Activity {

	/**
	 * Assigned in onCreate and used by every click listener, so the listeners depend on onCreate
	 * having run first.
	 */
	SharedPreferences prefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectbomb);
		// Placed right after setContentView so the opening uses the left-in/left-out pair, which
		// is the reverse of the right pair used on every exit below.
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

		// MODE_PRIVATE limits the file to this app; any reader of "selectbomb" must open this same
		// file name, or it will see its own default instead of the choice.
		prefs = getSharedPreferences("SettingPreference",Activity.MODE_PRIVATE);

		// Looked up by id from activity_selectbomb; if any of bomb1 to bomb15 is absent from that
		// layout, findViewById returns null and the setOnClickListener call on it throws.
		ImageView bomb1 = (ImageView)findViewById(R.id.bomb1);
		ImageView bomb2 = (ImageView)findViewById(R.id.bomb2);
		ImageView bomb3 = (ImageView)findViewById(R.id.bomb3);
		ImageView bomb4 = (ImageView)findViewById(R.id.bomb4);
		ImageView bomb5 = (ImageView)findViewById(R.id.bomb5);
		ImageView bomb6 = (ImageView)findViewById(R.id.bomb6);
		ImageView bomb7 = (ImageView)findViewById(R.id.bomb7);
		ImageView bomb8 = (ImageView)findViewById(R.id.bomb8);
		ImageView bomb9 = (ImageView)findViewById(R.id.bomb9);
		ImageView bomb10 = (ImageView)findViewById(R.id.bomb10);
		ImageView bomb11 = (ImageView)findViewById(R.id.bomb11);
		ImageView bomb12 = (ImageView)findViewById(R.id.bomb12);
		ImageView bomb13 = (ImageView)findViewById(R.id.bomb13);
		ImageView bomb14 = (ImageView)findViewById(R.id.bomb14);
		ImageView bomb15 = (ImageView)findViewById(R.id.bomb15);


		// Shown each time the activity is created, so a recreation such as a rotation shows it
		// again.
		Toast.makeText(SelectBomb.this, "Tap to select Ghost", Toast.LENGTH_SHORT).show();
		// Every handler follows the same order: toast, write the number, finish, then set the exit
		// animation.
		bomb1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Skull Selected", Toast.LENGTH_SHORT).show();

				// A new editor per tap changes only this key and leaves other keys in the file as
				// they are; choosing bomb3 on one visit and bomb12 on a later one leaves 12
				// stored.
				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("selectbomb", 1);
				// commit() writes synchronously before finish() on the next step, so the value is
				// already stored when the screen closes; its boolean result is ignored, so a
				// failed write leaves the previous value in place without any message.
				editor2.commit();

				finish();
				// Must come after finish() to replace the default closing animation with the
				// right-hand pair.
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		// Same steps as the first handler; only the stored number changes, here 2.
		bomb2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Skull Selected", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("selectbomb", 2);
				editor2.commit();

				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		bomb3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Skull Selected", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("selectbomb", 3);
				editor2.commit();

				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		bomb4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Skull Selected", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("selectbomb", 4);
				editor2.commit();

				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		bomb5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Skull Selected", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("selectbomb", 5);
				editor2.commit();

				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		bomb6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Skull Selected", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("selectbomb", 6);
				editor2.commit();

				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		bomb7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Skull Selected", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("selectbomb", 7);
				editor2.commit();

				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		bomb8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Skull Selected", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("selectbomb", 8);
				editor2.commit();

				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		bomb9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Skull Selected", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("selectbomb", 9);
				editor2.commit();

				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		bomb10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Skull Selected", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("selectbomb", 10);
				editor2.commit();

				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		bomb11.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Skull Selected", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("selectbomb", 11);
				editor2.commit();

				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		bomb12.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Skull Selected", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("selectbomb", 12);
				editor2.commit();

				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		bomb13.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Skull Selected", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("selectbomb", 13);
				editor2.commit();

				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		bomb14.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Skull Selected", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("selectbomb", 14);
				editor2.commit();

				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		// Last of the fifteen handlers, so 15 is the largest value this screen can store under
		// "selectbomb".
		bomb15.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Skull Selected", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("selectbomb", 15);
				editor2.commit();

				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});

	}

	/**
	 * Only delegates to the superclass; nothing is refreshed on return, since the screen holds
	 * nothing that changes while it is hidden.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Back closes the screen without writing, so the earlier "selectbomb" value, or its absence,
	 * stays as it was.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed(); 

		// Runs after super.onBackPressed(), which finishes the activity, so leaving by Back slides
		// the same way as leaving after a selection.
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}
}
