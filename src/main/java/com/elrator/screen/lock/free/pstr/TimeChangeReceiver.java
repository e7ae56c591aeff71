package com.elrator.screen.lock.free.pstr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

/**
 * Sets the lock screen's time and date again on each ACTION_TIME_TICK.
 */
public class TimeChangeReceiver extends BroadcastReceiver {
	private TimeAndDateSetter timeAndDateSetter;

	public TimeChangeReceiver(TextView tvTime, TextView tvDate) {
		timeAndDateSetter = new TimeAndDateSetter(tvTime, tvDate);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		timeAndDateSetter.setTimeAndDate();
	}
}
