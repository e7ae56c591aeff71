// Stand-in for the more-apps library's screen (its maker's, not served here): a plain screen, as
// its server can't be had.
package com.moreapps.collections;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MoreApps extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("More apps");
		text.setTextSize(24);
		text.setGravity(Gravity.CENTER);
		setContentView(text);
	}
}
