package com.elrator.screen.lock.free.pstr;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Run-time permissions, asked for from Android 6 on.
 */
public class MarshmallowPermission {
	public static final int READ_PHONE_STATE_REQUEST_CODE = 1;

	// The lock screen listens to the call state, which needs READ_PHONE_STATE.
	public static void readPhoneStatePermission(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			activity.requestPermissions(new String[] { Manifest.permission.READ_PHONE_STATE },
					READ_PHONE_STATE_REQUEST_CODE);
		}
	}
}
