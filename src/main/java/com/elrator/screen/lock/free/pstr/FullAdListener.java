package com.elrator.screen.lock.free.pstr;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * The listener of the interstitials; the screens override it to show the ad once it loads.
 */
public class FullAdListener extends AdListener {
	Context context;

	public FullAdListener(Context context) {
		this.context = context;
	}
}
