// Stand-in for Google Mobile Ads' banner view (not served here; an ad service is not rebuilt):
// a plain placeholder with the word "Ad". A load answers later on the main looper, as the service does.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.YELLOW);
		setPadding(120, 20, 120, 20);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}
}
