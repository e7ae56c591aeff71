// Stand-in for Google Mobile Ads' InterstitialAd (not served here; an ad service is not rebuilt).
// A load answers later on the main looper, as the service does; show() opens a plain full-screen
// placeholder with the word "Ad", which Back closes.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd {
	private final Context context;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = true;
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		TextView text = new TextView(context);
		text.setText("Ad");
		text.setTextSize(48);
		text.setTextColor(Color.BLACK);
		text.setBackgroundColor(Color.YELLOW);
		text.setGravity(Gravity.CENTER);
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(text);
		dialog.show();
	}
}
