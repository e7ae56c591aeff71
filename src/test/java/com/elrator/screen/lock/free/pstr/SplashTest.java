/*
 * Checks the settings screen, Splash. It is the launcher activity and turns the lock on at first
 * run, and its checkbox stores "checkboxPref" and starts or stops LockScreenService. It asks for
 * READ_PHONE_STATE only when the permission is missing. The tests also cover when the banner
 * shows, how CC's counter paces interstitials, and where the more-apps row and Back lead.
 */
package com.elrator.screen.lock.free.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.moreapps.collections.MoreApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);

	@Test
	public void launcherIntentOpensTheSettingsScreenWithTheLockOnAtFirstRun() throws Exception {
		// The launcher activity is resolved from the manifest, as a launcher would do, instead of
		// naming Splash.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
		Activity splash = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch)
				.setup().get();

		for (int row : new int[] { R.id.openscreenlock, R.id.themeselect, R.id.selectword, R.id.sound, R.id.moreapp }) {
			assertTrue(splash.findViewById(row).isShown());
		}
		// With no stored flag, the box is ticked, the flag is written true and the service is
		// started.
		assertTrue(((CheckBox) splash.findViewById(R.id.checkBox1)).isChecked());
		assertTrue(prefs.getBoolean("checkboxPref", false));
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void lockCheckboxStoresTheFlagAndStartsOrStopsTheService() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Clears the start made by setup, so the checks below see only the clicks.
		shadowOf(app).clearStartedServices();

		// Unticking stores false and stops the service without starting it; a new Splash reads the
		// box back unticked.
		splash.openscreenlock.performClick();
		assertFalse(prefs.getBoolean("checkboxPref", true));
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertNull(shadowOf(app).getNextStartedService());
		assertFalse(Robolectric.buildActivity(Splash.class).setup().get().openscreenlock.isChecked());

		splash.openscreenlock.performClick();
		assertTrue(prefs.getBoolean("checkboxPref", false));
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(Robolectric.buildActivity(Splash.class).setup().get().openscreenlock.isChecked());
	}

	@Test
	public void asksForThePhoneStatePermissionOnlyWhenNotGranted() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// No permission is granted at first, so creation requests it.
		assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);

		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		assertNull(shadowOf(Robolectric.buildActivity(Splash.class).setup().get()).getLastRequestedPermission());
	}

	@Test
	public void bannerShowsOnceLoadedAndIsNotAskedForWithoutNetwork() {
		// create alone runs no posted task. The AdView's load answers on the main looper, so adBar
		// stays gone until the looper is idled and the banner listener reports the load.
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).create();
		FrameLayout adBar = controller.get().findViewById(R.id.adBar);
		assertEquals(View.GONE, adBar.getVisibility());
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, adBar.getVisibility());

		// With no active network, Splash adds no AdView and leaves the bar gone.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		adBar = Robolectric.buildActivity(Splash.class).setup().get().findViewById(R.id.adBar);
		assertEquals(0, adBar.getChildCount());
		assertEquals(View.GONE, adBar.getVisibility());
	}

	@Test
	public void everyMaxBigthPickerShowsAnInterstitialAndTheCountStartsAgain() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// At maxBig − 1, here 4, the next picker click reaches 5. It shows the interstitial once
		// it loads on the looper and sets the count back to 0.
		CC.startAd = CC.maxBig - 1;
		splash.sound.performClick();
		ShadowLooper.idleMainLooper();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		assertEquals(0, CC.startAd);

		// One below minBig: no random hit can show one.
		splash.sound.performClick();
		ShadowLooper.idleMainLooper();
		// The count rose to 1 and the latest dialog is still the first one, so no second ad
		// showed.
		assertEquals(1, CC.startAd);
		assertEquals(ad, ShadowDialog.getLatestDialog());
	}

	@Test
	public void moreAppsRowSearchesTheMarketAndBackOpensMoreApps() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// The row opens a market search as an ACTION_VIEW intent.
		splash.moreapp.performClick();
		Intent market = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:Example Publisher", market.getData().toString());

		// Back opens MoreApps and closes Splash.
		splash.onBackPressed();
		assertEquals(MoreApps.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
