/*
 * Lets the user preview five bundled tones, pick one as an integer from 1 to 5 stored under
 * "soundselect", and flip a boolean "sound" flag, all in the same "SettingPreference" file the
 * image selection screen writes to. Tapping a tone label commits its number and closes the screen.
 * The play buttons only start or pause their own MediaPlayer and store nothing. onCreate and the
 * toggle listener keep the toggle image in step with the stored flag, and onDestroy releases the
 * players created in onCreate.
 */
package com.elrator.screen.lock.free.pstr;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class SelectSound extends Activity {

	/**
	 * Kept as a field because the toggle listener changes its background after onCreate has
	 * returned.
	 */
	ImageView soundclick;
	ImageView play1, play2, play3, play4, play5;
	/**
	 * The play listeners and onDestroy call these players directly, so they need every
	 * MediaPlayer.create call to have returned a player rather than null.
	 */
	MediaPlayer mPlayer1, mPlayer2, mPlayer3, mPlayer4, mPlayer5;

	SharedPreferences prefs; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_sound);

		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

		prefs = getSharedPreferences("SettingPreference",Activity.MODE_PRIVATE);

		soundclick = (ImageView) findViewById(R.id.soundclick);
		play1 = (ImageView) findViewById(R.id.play1);
		play2 = (ImageView) findViewById(R.id.play2);
		play3 = (ImageView) findViewById(R.id.play3);
		play4 = (ImageView) findViewById(R.id.play4);
		play5 = (ImageView) findViewById(R.id.play5);

		// There is one player per preview, created when the screen opens and released when it is
		// destroyed.
		mPlayer1 = MediaPlayer.create(SelectSound.this,R.raw.sound1);
		mPlayer2 = MediaPlayer.create(SelectSound.this,R.raw.sound2);
		mPlayer3 = MediaPlayer.create(SelectSound.this,R.raw.sound3);
		mPlayer4 = MediaPlayer.create(SelectSound.this,R.raw.sound4);
		mPlayer5 = MediaPlayer.create(SelectSound.this,R.raw.sound5);

		TextView sound1 = (TextView)findViewById(R.id.sound1);
		TextView sound2 = (TextView)findViewById(R.id.sound2);
		TextView sound3 = (TextView)findViewById(R.id.sound3);
		TextView sound4 = (TextView)findViewById(R.id.sound4);
		TextView sound5 = (TextView)findViewById(R.id.sound5);

		// A missing flag also reads as false here; the on drawable is shown and false is written
		// back, so the key always exists after this block. A stored true shows the off drawable,
		// which means the on drawable goes with a stored false.
		if(prefs.getBoolean("sound", false) == false){
			soundclick.setBackgroundResource(R.drawable.on);

			SharedPreferences.Editor e = prefs.edit();
			e.putBoolean("sound", false);
			e.commit();
		}else{
			soundclick.setBackgroundResource(R.drawable.off);
		}

		Toast.makeText(SelectSound.this,"Tap to select sound",Toast.LENGTH_SHORT).show();

		soundclick.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Flips the stored value: true becomes false with the on drawable, and false
				// becomes true with the off drawable, the same pairing onCreate uses. The default
				// true is never used, because onCreate has already written the key before any tap
				// can arrive.
				if(prefs.getBoolean("sound", true)){

					soundclick.setBackgroundResource(R.drawable.on);
					SharedPreferences.Editor e = prefs.edit();
					e.putBoolean("sound", false);
					e.commit();

				}else{
					soundclick.setBackgroundResource(R.drawable.off);
					SharedPreferences.Editor e = prefs.edit();
					e.putBoolean("sound", true);
					e.commit();
				}
			}
		});

		// Each tone label commits its number before finish(), so the choice is stored when the
		// screen closes; a preview still playing keeps sounding until onDestroy releases its
		// player.
		sound1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("soundselect", 1);
				editor2.commit();
				
				Toast.makeText(getApplicationContext(),"Tone Selected", Toast.LENGTH_SHORT).show();
				
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		sound2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("soundselect", 2);
				editor2.commit();
				
				Toast.makeText(getApplicationContext(),"Tone Selected", Toast.LENGTH_SHORT).show();
				
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		sound3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("soundselect", 3);
				editor2.commit();
				
				Toast.makeText(getApplicationContext(),"Tone Selected", Toast.LENGTH_SHORT).show();
				
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		sound4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("soundselect", 4);
				editor2.commit();
				
				Toast.makeText(getApplicationContext(),"Tone Selected", Toast.LENGTH_SHORT).show();
				
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		sound5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor editor2 = prefs.edit();
				editor2.putInt("soundselect", 5);
				editor2.commit();
				
				Toast.makeText(getApplicationContext(),"Tone Selected", Toast.LENGTH_SHORT).show();
				
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});

		// Alternate taps pause and resume, and resuming continues from the paused position; once a
		// tone has played to the end, isPlaying is false and the next tap plays it again from the
		// beginning.
		play1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mPlayer1.isPlaying()){
					mPlayer1.pause();
				}else{
					mPlayer1.start();
				}

			}
		});
		// Each play button touches only its own player, so several previews can play at the same
		// time.
		play2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mPlayer2.isPlaying()){
					mPlayer2.pause();
				}else{
					mPlayer2.start();
				}
			}
		});
		play3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mPlayer3.isPlaying()){
					mPlayer3.pause();
				}else{
					mPlayer3.start();
				}
			}
		});
		play4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mPlayer4.isPlaying()){
					mPlayer4.pause();
				}else{
					mPlayer4.start();
				}
			}
		});
		play5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mPlayer5.isPlaying()){
					mPlayer5.pause();
				}else{
					mPlayer5.start();
				}
			}
		});

	}

	/**
	 * The toggle image is set only in onCreate and in its own listener; returning to this screen
	 * does not redraw it from the stored flag.
	 */
	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onBackPressed() {
		// Leaves "soundselect" unchanged, but any toggle change made during this visit has already
		// been committed.
		super.onBackPressed(); 

		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}

	/**
	 * Runs after both a tone selection and Back. Releasing frees each player, and the play
	 * listeners cannot fire once the activity is destroyed, so nothing touches a released player.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPlayer1.release();
		mPlayer2.release();
		mPlayer3.release();
		mPlayer4.release();
		mPlayer5.release();
	}
}
