package com.elrator.screen.lock.free.pstr;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * The listener of the banners: once a banner loads, message 121 makes the screen's ad bar visible.
 */
public class BannerAdListner extends AdListener {
	Context context;
	Handler handler;

	public BannerAdListner(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		handler.sendEmptyMessage(121);
	}
}
