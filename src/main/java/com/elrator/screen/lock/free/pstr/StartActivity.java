/*
 * Full-screen lock screen. It shows a clock, a date and a background picked by "selecttheme", and
 * a bomb image that closes the screen when tapped. onCreate first handles ads: a banner when
 * connected and a launch counter that may request an interstitial. It then registers a phone-state
 * listener and a minute-tick receiver and loads five selectable sounds plus a click sound. The
 * bomb tap plays a short sequence: first animation, then after 190 ms an optional sound with the
 * chosen bomb image and a second animation, then finish after 1000 ms. Back, search and menu are
 * suppressed. onDestroy undoes the receiver and listener registrations and releases all media
 * players.
 */
package com.elrator.screen.lock.free.pstr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class StartActivity extends Activity {
	LinearLayout mainlayout;
	MediaPlayer mediaPlayer,mediaPlayer1,mediaPlayer2,mediaPlayer3,mediaPlayer4,mediaPlayer5;
	InterstitialAd interstitialAd;
	 ImageView bomb,doorView;
	
	public static Animation animation1, animation2;
	SharedPreferences preferences;
	SharedPreferences prefs;
	AdView adView;
	Handler bannerHandler;
	FrameLayout adBar;
    public Bitmap clockBitmap;
    private boolean isTimeReceiverRegistered, isPowerReceiverRegistered;
    private TimeChangeReceiver timeChangeReceiver;
    private TextView tvTime, tvDate;
    private RelativeLayout layout;
    private TelephonyManager tm;
    private PhoneStateListener p_state_listener;
   
    @SuppressLint("CutPasteId")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; requesting a window feature after content has been added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        adBar= (FrameLayout) findViewById(R.id.adBar);
        if(isNetworkAvailable())
		LoadBannerAd(adBar);
        // The count lives in this activity's private preference file, read through showPreferences
        // and written through SavePreferences.
        int counter=showPreferences("clickedForAD");

		// Both branches store the value just read (0 stays 0, 4 stays 4), so the count changes
		// only when loadFullScreenAd increments it.
		if(counter==0){
			SavePreferences("clickedForAD",0);
		}
		else{
			SavePreferences("clickedForAD",counter);
		}
        // Runs on every creation of the lock screen, so each launch advances the interstitial
        // counter by one.
        loadFullScreenAd();
        // Same "SettingPreference" file the settings screen writes; the theme, bomb and sound
        // choices are read from it here.
        prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
        // The animations are public static fields and are reloaded on each creation, replacing any
        // earlier instances.
        animation1=AnimationUtils.loadAnimation(this, R.anim.bombblast);
		animation2=AnimationUtils.loadAnimation(this, R.anim.bombblast2);
		
        tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Close the lock screen when a call rings or is active
        p_state_listener = new PhoneStateListener() {
       	 
            @Override
            public void onCallStateChanged(int state, String incomingNumber){
                if(state == TelephonyManager.CALL_STATE_RINGING){
                	 finish();
                }
                if(state == TelephonyManager.CALL_STATE_OFFHOOK){
                	 finish();
                }
            }
        };
        // Registration stays active until onDestroy switches it to LISTEN_NONE; without that the
        // listener would keep holding this activity.
        tm.listen(p_state_listener, PhoneStateListener.LISTEN_CALL_STATE);
        
        // All players are created up front so a tap can start a sound without loading delay; each
        // one is released in onDestroy.
        mediaPlayer1=MediaPlayer.create(StartActivity.this, R.raw.sound1);
        
        mediaPlayer2=MediaPlayer.create(StartActivity.this, R.raw.sound2);
        mediaPlayer3=MediaPlayer.create(StartActivity.this, R.raw.sound3);
        mediaPlayer4=MediaPlayer.create(StartActivity.this, R.raw.sound4);
        mediaPlayer5=MediaPlayer.create(StartActivity.this, R.raw.sound5);
        
        mainlayout=(LinearLayout) findViewById(R.id.mainlayout);
        bomb=(ImageView) findViewById(R.id.bomb); 
                
        // Values 1 to 9 pick background1 to background9. An absent key reads as 1 and gives
        // background1, while any other value, e.g. 12, falls to background4.
        if (prefs.getInt("selecttheme", 1)==1) {
        	mainlayout.setBackgroundResource(R.drawable.background1);
		}
        else if (prefs.getInt("selecttheme", 1)==2) {
        	mainlayout.setBackgroundResource(R.drawable.background2);
		}
        else if (prefs.getInt("selecttheme", 1)==3) {
        	mainlayout.setBackgroundResource(R.drawable.background3);
		}
        else if (prefs.getInt("selecttheme", 1)==4) {
        	mainlayout.setBackgroundResource(R.drawable.background4);
		}
		
        else if (prefs.getInt("selecttheme", 1)==5) {
        	mainlayout.setBackgroundResource(R.drawable.background5);
		}
        
        else if (prefs.getInt("selecttheme", 1)==6) {
        	mainlayout.setBackgroundResource(R.drawable.background6);
		}
        else if (prefs.getInt("selecttheme", 1)==7) {
        	mainlayout.setBackgroundResource(R.drawable.background7);
		}else if (prefs.getInt("selecttheme", 1)==8) {
        	mainlayout.setBackgroundResource(R.drawable.background8);
		}else if (prefs.getInt("selecttheme", 1)==9) {
        	mainlayout.setBackgroundResource(R.drawable.background9);
		}
        else
        {
        	mainlayout.setBackgroundResource(R.drawable.background4);
        }
        bomb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// Each tap posts its own two delayed tasks, so repeated taps within a second
				// replay the sequence and call finish() more than once.
				bomb.startAnimation(animation1);
				Handler handler = new Handler();
			  	 handler.postDelayed(new Runnable() {
			      public void run() {
			    	
			    	  // Sound plays only when "sound" is false; the default true means no sound
			    	  // when the key was never written.
			    	  if (!prefs.getBoolean("sound", true)){
							
							
							// soundselect 1 to 5 picks the matching player; absent reads as 1, and
							// any other value, e.g. 7, plays sound1.
							if (prefs.getInt("soundselect", 1)==1) {
					    	 	mediaPlayer1.start();
					    	 	
							}
							else if (prefs.getInt("soundselect", 1)==2) {
								mediaPlayer2.start();
							}
							else if (prefs.getInt("soundselect", 1)==3) {
								mediaPlayer3.start();
							}
							else if (prefs.getInt("soundselect", 1)==4) {
								mediaPlayer4.start();
							}
							else if (prefs.getInt("soundselect", 1)==5) {
								mediaPlayer5.start();
							}
							else
							{
								mediaPlayer1.start();
							}
					}
					 
			    	  
					  
			    	  // selectbomb 1 to 15 picks bomb1 to bomb15; absent reads as 1, and
			    	  // out-of-range values such as 0 or 16 show bomb1.
			    	  if (prefs.getInt("selectbomb", 1)==1) {
							bomb.setImageResource(R.drawable.bomb1);
						}
					  else if (prefs.getInt("selectbomb", 1)==2) {
						bomb.setImageResource(R.drawable.bomb2);
					}
					  else if (prefs.getInt("selectbomb", 1)==3) {
						  bomb.setImageResource(R.drawable.bomb3);
					}
					  else if (prefs.getInt("selectbomb", 1)==4) {
						  bomb.setImageResource(R.drawable.bomb4);
					}
					  else if (prefs.getInt("selectbomb", 1)==5) {
						  bomb.setImageResource(R.drawable.bomb5);
					}
					  else if (prefs.getInt("selectbomb", 1)==6) {
						  bomb.setImageResource(R.drawable.bomb6);
					}
					  else if (prefs.getInt("selectbomb", 1)==7) {
						  bomb.setImageResource(R.drawable.bomb7);
					}
					  else if (prefs.getInt("selectbomb", 1)==8) {
						  bomb.setImageResource(R.drawable.bomb8);
					}
					  else if (prefs.getInt("selectbomb", 1)==9) {
						  bomb.setImageResource(R.drawable.bomb9);
					}
					  else if (prefs.getInt("selectbomb", 1)==10) {
						  bomb.setImageResource(R.drawable.bomb10);
					}
					  else if (prefs.getInt("selectbomb", 1)==11) {
						  bomb.setImageResource(R.drawable.bomb11);
					}
					  else if (prefs.getInt("selectbomb", 1)==12) {
						  bomb.setImageResource(R.drawable.bomb12);
					}
					  else if (prefs.getInt("selectbomb", 1)==13) {
						  bomb.setImageResource(R.drawable.bomb13);
					}
					  else if (prefs.getInt("selectbomb", 1)==14) {
						  bomb.setImageResource(R.drawable.bomb14);
					}
					  else if (prefs.getInt("selectbomb", 1)==15) {
						  bomb.setImageResource(R.drawable.bomb15);
					}
					  else
					  {
						  bomb.setImageResource(R.drawable.bomb1);
					  }

					   // Starts 190 ms after animation1, so the swapped image gets the second
					   // animation.
					   bomb.startAnimation(animation2);
			    	 
			      }
			  	 }, 190);
			  	 
			  	// 1000 ms after the tap the activity finishes, 810 ms after the image swap,
			  	// leaving the second animation that much time on screen.
			  	Handler afinish = new Handler();
			  	afinish.postDelayed(new Runnable() {
			 		public void run() {
			 			finish();
			 		}
			 	}, 1000);
			  
				
			}
		});
        
		preferences = getSharedPreferences("AUTHENTICATION_FILE_NAME",
				Context.MODE_PRIVATE);

		mediaPlayer = MediaPlayer.create(StartActivity.this, R.raw.click);
		 tvTime = (TextView) findViewById(R.id.tv_time);
	        tvDate = (TextView) findViewById(R.id.tv_date);
	        Typeface.createFromAsset(getAssets(), "abc.ttf");
	        Typeface verdana = Typeface.createFromAsset(getAssets(), "VERDANA.TTF");
	        tvTime.setTextColor(Color.WHITE);
	        tvTime.setTextSize(60);
	        tvDate.setTypeface(verdana);
	        tvDate.setTextSize(17);
	        tvDate.setTextColor(Color.WHITE);
	        // ACTION_TIME_TICK is sent once a minute and is delivered only to receivers registered
	        // at runtime, so it is registered here and removed in onDestroy.
	        IntentFilter timeChangeIntentFilter = new IntentFilter();
	        timeChangeIntentFilter.addAction(Intent.ACTION_TIME_TICK);
	        timeChangeReceiver = new TimeChangeReceiver(tvTime, tvDate);
	        registerReceiver(timeChangeReceiver, timeChangeIntentFilter);
	        // onDestroy checks this flag before unregistering, since unregistering a receiver that
	        // was never registered throws.
	        isTimeReceiverRegistered = true;
	        // The first tick arrives only at the next minute boundary, so the time and date are
	        // filled in once immediately.
	        TimeAndDateSetter tds = new TimeAndDateSetter(tvTime, tvDate);
	        tds.setTimeAndDate();
	        IntentFilter batteryStateChangeIntentFilter = new IntentFilter();
	        batteryStateChangeIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
	       
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // On a Home key press the activity finishes and the event is consumed; every other key
	    // goes to default handling.
	    if (event.getAction() == KeyEvent.ACTION_DOWN) {
	        switch (keyCode) {
	        case KeyEvent.KEYCODE_HOME:
	        	finish();
	        	System.out.println("Home clicked....");
	        	return true;

	        }
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onSearchRequested() {
	    return false;
	}
	
	/**
	 * super is not called, so Back does nothing and the screen stays until the bomb is tapped or a
	 * call arrives.
	 */
	@Override
	public void onBackPressed() {  

	}
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
	    return false;
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		if (isTimeReceiverRegistered) {
            unregisterReceiver(timeChangeReceiver);
		}
		// LISTEN_NONE stops call-state callbacks, so the listener can no longer call finish() on
		// this destroyed activity.
		tm.listen(p_state_listener, PhoneStateListener.LISTEN_NONE);
		mediaPlayer.release();
		mediaPlayer1.release();
		mediaPlayer2.release();
		mediaPlayer3.release();
		mediaPlayer4.release();
		mediaPlayer5.release();
	}
	/**
	 * True only when an active network exists and reports itself connected; a null NetworkInfo
	 * means no network.
	 */
	private boolean isNetworkAvailable() {
 	   ConnectivityManager connectivityManager 
 	     = (ConnectivityManager) 
 	    getSystemService(CONNECTIVITY_SERVICE);
 	   NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
 	   return activeNetworkInfo != null && activeNetworkInfo.isConnected();
 	  }
	private void LoadBannerAd(FrameLayout frame)
	{
		
		
		// A message whose what is 121 makes adBar visible; any other message is ignored, and
		// returning false leaves the message to normal handling.
		bannerHandler = new Handler(new Handler.Callback() {
		 
		 @Override
		 public boolean handleMessage(Message msg) {
		  if (msg.what==121){
			  adBar.setVisibility(View.VISIBLE);
		  }  
		  return false;
		 }
		});
		
		adView=new AdView(StartActivity.this);
		adView.setAdUnitId(getResources().getString(R.string.admob_banner));
		adView.setAdSize(AdSize.SMART_BANNER);
		
		adView.setAdListener(new BannerAdListner(StartActivity.this,bannerHandler));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL);
		// The AdView is added before loadAd, centred horizontally at its own wrapped size.
		frame.addView(adView, params);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		System.out.println("admob called");
		
	}
	
	/**
	 * getPreferences uses a file private to this activity class, separate from
	 * "SettingPreference"; commit() writes synchronously so the next read sees the value.
	 */
	private void SavePreferences(String key, int value) {
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }
	
	/**
	 * A key that was never stored reads as 0.
	 */
	private int showPreferences(String key) {
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
       
    }
	
	// Counts launches and shows an interstitial on every max-th one or on a random hit.
	private void loadFullScreenAd(){
		int counter=showPreferences("clickedForAD");
		++counter;
		// The incremented count is saved before the test, so a launch that requests no ad still
		// advances it; e.g. a stored 2 becomes 3.
		SavePreferences("clickedForAD",counter);
        if(counter== CC.max|| counter==CC.randInt(CC.min, CC.max)){
        	// Reset to 0 only on a match, so counting starts over after each request.
        	SavePreferences("clickedForAD",0);
		interstitialAd = new InterstitialAd(StartActivity.this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials));
		AdRequest adRequest=new AdRequest.Builder()
		.build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new FullAdListener(StartActivity.this) {
			  @Override
			  public void onAdLoaded() {
				super.onAdLoaded();
				
					// Shows the interstitial as soon as it loads, over the lock screen if it is
					// still open.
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
}
