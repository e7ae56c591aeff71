/*
 * Drives StartActivity and LockScreenService under Robolectric, feeding them the
 * "SettingPreference" values the pickers would store, shadowed system services and the main
 * looper. Each test builds a fresh screen with lockScreen, which keeps its controller so the test
 * can destroy it later. Clock tests shift the default zone, and the @After hook restores it. Tap
 * tests pause the choreographer so the tap's delayed steps run only as the test idles the looper.
 */
package com.elrator.screen.lock.free.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
	Application app = RuntimeEnvironment.getApplication();
	/**
	 * Same file name SelectBackground writes, so values put here are what StartActivity reads when
	 * it is built.
	 */
	SharedPreferences prefs = app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
	TimeZone zone = TimeZone.getDefault();
	ActivityController<StartActivity> controller;

	@Before
	public void knowTheSounds() {
		// Gives each data source a 500 ms length and no prepare delay, so the screen's players can
		// be prepared and played.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	@After
	public void restoreTheZone() {
		TimeZone.setDefault(zone);
	}

	// A zone in which the clock now shows hours:minutes and half a minute.
	void clockAt(int hours, int minutes) {
		long ofDay = System.currentTimeMillis() % 86400000L;
		// The offset is the wanted time of day plus 30 s, less the current UTC time of day. At
		// 13:00:00 UTC, clockAt(9, 5) gives 32,730,000 − 46,800,000 = −14,070,000 ms, so local
		// time reads 09:05:30. The half minute keeps the minute from turning before the asserts.
		TimeZone.setDefault(new SimpleTimeZone((int) ((hours * 60 + minutes) * 60000L + 30000 - ofDay), "test"));
	}

	// Frames no longer move the clock on: the tap's steps run only as the test lets time pass.
	StartActivity lockScreenForATap() {
		ShadowChoreographer.setPaused(true);
		return lockScreen();
	}

	StartActivity lockScreen() {
		controller = Robolectric.buildActivity(StartActivity.class).setup();
		return controller.get();
	}

	@Test
	public void screenOffOpensTheLockScreenWhileTheServiceRuns() {
		// create registers the receiver; each broadcast reaches it only once the main looper is
		// idled.
		ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		// getNextStartedActivity removes the intent, so the null check below sees only what the
		// second broadcast started.
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), opened.getComponent().getClassName());
		assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// Destroying unregisters the receiver, so the second SCREEN_OFF must start nothing.
		service.destroy();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void lockScreenFallsBackToTheFirstThemeOrTheFourth() {
		// Nothing stored gives background1; 10, outside the 1 to 9 that SelectBackground writes,
		// gives background4.
		assertEquals(R.drawable.background1, shadowOf(lockScreen().mainlayout.getBackground()).getCreatedFromResId());
		prefs.edit().putInt("selecttheme", 10).commit();
		assertEquals(R.drawable.background4, shadowOf(lockScreen().mainlayout.getBackground()).getCreatedFromResId());
	}

	@Test
	public void clockShowsThePaddedTimeAndDateAtOnceAndOnEachTick() {
		clockAt(9, 5);
		StartActivity lock = lockScreen();
		TextView time = lock.findViewById(R.id.tv_time), date = lock.findViewById(R.id.tv_date);
		// Both fields are zero padded; the date is matched in English, in the zone clockAt set.
		assertEquals("09:05", time.getText().toString());
		assertEquals(new SimpleDateFormat("EEEE, d MMMM", Locale.ENGLISH).format(new Date()), date.getText().toString());

		clockAt(14, 30);
		// The tick, delivered by idling, is what makes TimeChangeReceiver set the text again.
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		ShadowLooper.idleMainLooper();
		assertEquals("14:30", time.getText().toString());
	}

	@Test
	public void tapBlastsShowsTheGhostPlaysTheToneAndCloses() {
		// 15 and 5 are valid picks; "sound" false is what lets the tone play, as the next test
		// shows.
		prefs.edit().putInt("selectbomb", 15).putInt("soundselect", 5).putBoolean("sound", false).commit();
		StartActivity lock = lockScreenForATap();
		lock.bomb.performClick();
		assertSame(StartActivity.animation1, lock.bomb.getAnimation());

		// 190 ms on, the ghost is bomb15, the second animation runs and mediaPlayer5 plays; only
		// at 1000 ms does the screen finish.
		ShadowLooper.idleMainLooper(190, TimeUnit.MILLISECONDS);
		assertEquals(R.drawable.bomb15, shadowOf(lock.bomb.getDrawable()).getCreatedFromResId());
		assertSame(StartActivity.animation2, lock.bomb.getAnimation());
		assertTrue(lock.mediaPlayer5.isPlaying());
		assertFalse(lock.isFinishing());

		ShadowLooper.idleMainLooper(810, TimeUnit.MILLISECONDS);
		assertTrue(lock.isFinishing());

		// Destroying must release all six players, played or not.
		controller.pause().stop().destroy();
		for (MediaPlayer player : new MediaPlayer[] {lock.mediaPlayer, lock.mediaPlayer1, lock.mediaPlayer2, lock.mediaPlayer3, lock.mediaPlayer4, lock.mediaPlayer5})
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void tapFallsBackToTheFirstGhostAndToneAndIsSilentUnlessSoundIsOff() {
		// 16 and 6 lie outside the picks, so the screen falls back to ghost 1 and mediaPlayer1;
		// with "sound" unset no tone plays.
		prefs.edit().putInt("selectbomb", 16).putInt("soundselect", 6).commit();
		StartActivity lock = lockScreenForATap();
		lock.bomb.performClick();
		ShadowLooper.idleMainLooper(190, TimeUnit.MILLISECONDS);
		assertEquals(R.drawable.bomb1, shadowOf(lock.bomb.getDrawable()).getCreatedFromResId());
		assertFalse(lock.mediaPlayer1.isPlaying());

		// A screen reads the flag at creation, so only one built after the write plays
		// mediaPlayer1.
		prefs.edit().putBoolean("sound", false).commit();
		lock = lockScreenForATap();
		lock.bomb.performClick();
		ShadowLooper.idleMainLooper(190, TimeUnit.MILLISECONDS);
		assertTrue(lock.mediaPlayer1.isPlaying());
		assertFalse(lock.mediaPlayer5.isPlaying());
	}

	@Test
	public void callsCloseTheLockScreenAndKeysDoNot() {
		// This screen is destroyed before the call and must stay open when the call rings.
		StartActivity closed = lockScreen();
		controller.pause().stop().destroy();
		StartActivity lock = lockScreen();
		lock.onBackPressed();
		assertFalse(lock.onSearchRequested());
		assertFalse(lock.onMenuOpened(0, null));
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// An idle call state leaves the screen up; ringing or off-hook closes it.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertFalse(lock.isFinishing());
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertTrue(lock.isFinishing());
		assertFalse(closed.isFinishing());

		lock = lockScreen();
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertTrue(lock.isFinishing());
	}

	@Test
	public void lockScreenShowsItsBannerAndEveryMaxthLaunchAnInterstitial() {
		StartActivity lock = lockScreen();
		assertEquals(View.VISIBLE, lock.findViewById(R.id.adBar).getVisibility());
		// The launch count lives in StartActivity's own preferences, not in "SettingPreference";
		// the first launch makes it 1 and shows no interstitial.
		SharedPreferences count = lock.getPreferences(Context.MODE_PRIVATE);
		assertEquals(1, count.getInt("clickedForAD", 0));
		assertNull(ShadowDialog.getLatestDialog());

		// From max − 1, here 2, the next launch reaches max, 3, which shows the interstitial and
		// starts the count again at 0.
		count.edit().putInt("clickedForAD", CC.max - 1).commit();
		lockScreen();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, count.getInt("clickedForAD", -1));
	}
}
