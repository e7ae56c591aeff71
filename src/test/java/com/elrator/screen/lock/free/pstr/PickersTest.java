/*
 * Opens each settings picker the way Splash does, from a click on its row. It checks what the pick
 * stores in "SettingPreference" and that the picker then finishes. pickerFromRow asserts that the
 * started intent names the expected picker and builds the picker from that very intent. The theme
 * pick is followed through to the lock screen's background, and the sound picker's switch and play
 * buttons are checked too.
 */
package com.elrator.screen.lock.free.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
	ActivityController<? extends Activity> controller;

	// Opens the picker behind a row of the settings screen, as Splash starts it.
	Activity pickerFromRow(int row, Class<? extends Activity> picker) {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.findViewById(row).performClick();
		// The row's click must start the expected picker; its intent is reused, so the picker gets
		// exactly what Splash sent.
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(picker.getName(), intent.getComponent().getClassName());
		controller = Robolectric.buildActivity(picker, intent).setup();
		return controller.get();
	}

	@Test
	public void themeRowPicksTheBackgroundThatTheLockScreenShows() {
		Activity picker = pickerFromRow(R.id.themeselect, SelectBackground.class);
		assertEquals("Tap to select Theme", ShadowToast.getTextOfLatestToast());
		// Tapping background6 stores 6, finishes the picker and sets the slide-right transition.
		picker.findViewById(R.id.background6).performClick();
		assertEquals(6, prefs.getInt("selecttheme", 0));
		assertTrue(picker.isFinishing());
		assertEquals(R.anim.trans_right_in, shadowOf(picker).getPendingTransitionEnterAnimationResourceId());

		// A lock screen built afterwards reads 6 and shows background6.
		StartActivity lock = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertEquals(R.drawable.background6, shadowOf(lock.mainlayout.getBackground()).getCreatedFromResId());
	}

	@Test
	public void ghostRowPicksTheGhost() {
		Activity picker = pickerFromRow(R.id.selectword, SelectBomb.class);
		picker.findViewById(R.id.bomb12).performClick();
		assertEquals(12, prefs.getInt("selectbomb", 0));
		assertTrue(picker.isFinishing());
	}

	@Test
	public void soundRowPlaysAndPausesPicksTheToneAndSwitchesTheSound() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		List<MediaPlayer> players = new ArrayList<>();
		// Collects each player as it is made, in order; the fourth is taken as tone 4's.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		Activity picker = pickerFromRow(R.id.sound, SelectSound.class);

		View soundclick = picker.findViewById(R.id.soundclick);
		// Read with a default of true, false here means the picker wrote false on opening, shown
		// with the on drawable.
		assertFalse(prefs.getBoolean("sound", true));
		assertEquals(R.drawable.on, shadowOf(soundclick.getBackground()).getCreatedFromResId());
		// Each tap flips both the flag and the drawable: false goes with on, true with off.
		soundclick.performClick();
		assertTrue(prefs.getBoolean("sound", false));
		assertEquals(R.drawable.off, shadowOf(soundclick.getBackground()).getCreatedFromResId());
		soundclick.performClick();
		assertFalse(prefs.getBoolean("sound", true));
		assertEquals(R.drawable.on, shadowOf(soundclick.getBackground()).getCreatedFromResId());

		MediaPlayer tone4 = players.get(3);
		// play4 starts tone 4, and a second tap pauses it rather than stopping it.
		picker.findViewById(R.id.play4).performClick();
		assertTrue(tone4.isPlaying());
		picker.findViewById(R.id.play4).performClick();
		assertFalse(tone4.isPlaying());
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(tone4).getState());

		// Picking sound4 while tone 4 plays stores 4 and finishes; destroying the picker silences
		// it and releases every player.
		picker.findViewById(R.id.play4).performClick();
		picker.findViewById(R.id.sound4).performClick();
		assertEquals(4, prefs.getInt("soundselect", 0));
		assertTrue(picker.isFinishing());
		controller.pause().stop().destroy();
		assertFalse(tone4.isPlaying());
		for (MediaPlayer player : players)
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
