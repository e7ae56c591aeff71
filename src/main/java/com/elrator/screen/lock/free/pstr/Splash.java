/*
 * Settings screen for the lock screen. A checkbox stored as "checkboxPref" in the
 * "SettingPreference" file starts or stops LockScreenService, three rows open SelectBackground,
 * SelectBomb and SelectSound, and a fourth row opens a market search. onCreate sets up the
 * more-apps library, adds a banner only when a network is connected, wires the listeners and then
 * restores the checkbox, whose listener writes the preference back and toggles the service. Each
 * row tap first runs loadFullScreenAd, which may request an interstitial that shows itself once
 * loaded while the chosen screen is already starting. Back leads to the MoreApps screen rather
 * than the previous one.
 */
package com.elrator.screen.lock.free.pstr;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.moreapps.collections.CCOfMoreApps;
import com.moreapps.collections.CustomGridViewAdapter;
import com.moreapps.collections.MoreApps;

public class Splash extends Activity implements CompoundButton.OnCheckedChangeListener,View.OnClickListener{
	CheckBox openscreenlock;
	LinearLayout themeselect;
	LinearLayout sound;
	LinearLayout barview,selectword;
	LinearLayout relativeopenscreenlock;
	
	LinearLayout resetPassword;
	SharedPreferences prefs;
	Boolean lockScreenOn;
	LinearLayout doorView;
	LinearLayout moreapp;
	ImageView morimg;
	InterstitialAd interstitialAd;
	AdView adView;
	Handler bannerHandler;
	FrameLayout adBar;
	int againCheck = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Runs before any view work so the library's static settings are in place before any
		// more-apps screen is opened.
		configMoreAppData();
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		adBar= (FrameLayout) findViewById(R.id.adBar);
		// The network is checked only once, here, so a screen opened offline gets no banner even
		// if a connection comes up later.
		if(isNetworkAvailable())
		LoadBannerAd(adBar);
		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
		barview=(LinearLayout) findViewById(R.id.barview);
        relativeopenscreenlock=(LinearLayout) findViewById(R.id.openscreenlock);
        
        openscreenlock=(CheckBox) findViewById(R.id.checkBox1);
        themeselect=(LinearLayout) findViewById(R.id.themeselect);
        sound=(LinearLayout) findViewById(R.id.sound);
        sound.setOnClickListener(this);
        selectword=(LinearLayout) findViewById(R.id.selectword);
        moreapp=(LinearLayout) findViewById(R.id.moreapp);
        moreapp.setOnClickListener(this);
        selectword.setOnClickListener(this);
        themeselect.setOnClickListener(this);
        doorView=(LinearLayout) findViewById(R.id.doorView);
    	// The listener is attached before the box is set below, so every state change those calls
    	// cause also rewrites the preference and starts or stops the service.
    	openscreenlock.setOnCheckedChangeListener(this);
    	
    	lockScreenOn = prefs.getBoolean("checkboxPref", false);
    	openscreenlock.setChecked(lockScreenOn);
    	// The second read defaults to true. With the key absent and the box starting unchecked,
    	// this call turns the box on, the listener commits true and starts the service, and the
    	// final check below then reads true and keeps it on.
    	lockScreenOn = prefs.getBoolean("checkboxPref", true);
    	openscreenlock.setChecked(lockScreenOn);
        // With the key stored, this branch matches the stored value, so the box ends up showing
        // it.
        if (!prefs.getBoolean("checkboxPref", false)) {
        	openscreenlock.setChecked(false);

        	
        }else{
        	openscreenlock.setChecked(true);

        	
        }
       
		
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		switch (buttonView.getId()) {

		case R.id.checkBox1:
			SharedPreferences.Editor editor = prefs.edit();
        	editor.putBoolean("checkboxPref", isChecked);
			// commit() writes synchronously, so turnOnOffLockScreen reads the value just stored
			// rather than the old one.
			editor.commit();
			turnOnOffLockScreen();
			break;
		}
	}
	
	public void turnOnOffLockScreen() {


		// An absent key counts as off, so the service is stopped.
		if (prefs.getBoolean("checkboxPref", false)) {
			startService(new Intent(this, LockScreenService.class));
		
		} else {
			stopService(new Intent(this, LockScreenService.class));
		
		}
	}
	 /**
	  * Sets static fields of the more-apps library classes; className points at a SplashMoreApps
	  * activity inside this app's package.
	  */
	 public void configMoreAppData() {
	    	
	        CCOfMoreApps.catName = "screen acnts";
	    	CCOfMoreApps.moreAppUrl = "http://moreapps.example/SpecialMoreapps/json.php";
	    	CustomGridViewAdapter.LOGO_URL_WEB="http://moreapps.example/SpecialMoreapps/";

	        CCOfMoreApps.className = getPackageName()+".SplashMoreApps";
	    }
	@TargetApi(Build.VERSION_CODES.M)
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only at creation; any exception is printed and ignored so the
		// settings screen still shows.
		try{
			MarshmallowPermission.readPhoneStatePermission(Splash.this);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	@Override
	public void onBackPressed() {
		// super.onBackPressed() already finishes this activity; MoreApps is started afterwards,
		// and the transition set after finish() applies to this exit.
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), MoreApps.class);
	     startActivity(intent);
		finish();
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		
		
		case R.id.themeselect:
			// The ad request is asynchronous, so SelectBackground starts at once and any
			// interstitial appears over it when it loads.
			loadFullScreenAd();
			
			Intent backgroundIntent = new Intent(getApplicationContext(), SelectBackground.class);
            startActivity(backgroundIntent);
			
			break;
		case R.id.selectword:
			loadFullScreenAd();
		
			Intent bombIntent = new Intent(getApplicationContext(), SelectBomb.class);
            startActivity(bombIntent);
			
			break;
		
		case R.id.sound:
			loadFullScreenAd();
			
			Intent soundIntent = new Intent(getApplicationContext(), SelectSound.class);
            startActivity(soundIntent);
			
			break;
		
		case R.id.moreapp:
			loadFullScreenAd();
			
			Intent goToMarket = new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:Example Publisher"));
			  startActivity(goToMarket);
			break;
		

			}
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}
	
	//////ADMOB BANNER AD//////
	
	private boolean isNetworkAvailable() {
    	   ConnectivityManager connectivityManager 
    	     = (ConnectivityManager) 
    	    getSystemService(CONNECTIVITY_SERVICE);
    	   NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    	   // A null NetworkInfo means there is no active network; both conditions must hold for a
    	   // banner to be requested.
    	   return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    	  }
	
	// Shows an interstitial only on every maxBig-th call or on a random hit.
	private void loadFullScreenAd(){

		// startAd is incremented before either comparison, and the second test compares the new
		// count against CC.randInt(CC.minBig, CC.maxBig).
		if(++CC.startAd== CC.maxBig|| CC.startAd==CC.randInt(CC.minBig, CC.maxBig)){

			// The counter restarts at 0 only on a match, so taps that request no ad keep adding to
			// it.
			CC.startAd=0;

		// A new InterstitialAd replaces the field on every matching call; the listener below reads
		// the field, not a local copy.
		interstitialAd = new InterstitialAd(Splash.this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials));
		AdRequest adRequest=new AdRequest.Builder()
		.build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new FullAdListener(Splash.this) {
			  @Override
			  public void onAdLoaded() {
				super.onAdLoaded();

					// Shows the ad immediately on load, so it can appear over whichever screen the
					// tap just opened.
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					}					
				
			  }
			  @Override
			public void onAdFailedToLoad(int errorCode) {
				  super.onAdFailedToLoad(errorCode);
				
			}
			});
		}
        
	}
	
	/**
	 * Same request as loadFullScreenAd but with no counter check, so each call requests an
	 * interstitial.
	 */
	private void loadFullScreenAdBySingle(){
		
		interstitialAd = new InterstitialAd(Splash.this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials));

		AdRequest adRequest=new AdRequest.Builder()
		.build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new FullAdListener(Splash.this) {
			  @Override
			  public void onAdLoaded() {
				super.onAdLoaded();
				
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					}					
				
			  }
			  @Override
			public void onAdFailedToLoad(int errorCode) {
				  super.onAdFailedToLoad(errorCode);
				
			}
			});
		
	}
	private void LoadBannerAd(FrameLayout frame)
	{
		
		
		// BannerAdListner receives this handler; a message whose what is 121 makes adBar visible,
		// any other is ignored, and returning false leaves the message to normal handling.
		bannerHandler = new Handler(new Handler.Callback() {
		 
		 @Override
		 public boolean handleMessage(Message msg) {
		  if (msg.what==121){
			  // Uses the adBar field rather than the frame parameter; onCreate passes adBar, so
			  // both refer to the same view.
			  adBar.setVisibility(View.VISIBLE);
		  }  
		  return false;
		 }
		});
		
		adView=new AdView(Splash.this);
		adView.setAdUnitId(getResources().getString(R.string.admob_banner));
		adView.setAdSize(AdSize.SMART_BANNER);
		
		adView.setAdListener(new BannerAdListner(Splash.this,bannerHandler));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL);
		// The AdView is attached to the frame before loadAd, centred horizontally at its own
		// wrapped size.
		frame.addView(adView, params);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		System.out.println("admob called");
		
	}
	

}
