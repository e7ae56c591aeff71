package com.elrator.screen.lock.free.pstr;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Runs while the lock is on. Each time the screen turns off it opens StartActivity, so the lock
 * screen is what shows when the phone wakes.
 */
public class LockScreenService extends Service {

	BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent lockIntent = new Intent(context, StartActivity.class);
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(lockIntent);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// SCREEN_OFF only reaches receivers registered in code.
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
