/*
 * Tests the splash activity with the static consent fields set by hand. The first test expects a
 * launch to raise the stored open counter, copy the consent result into AppConfig, and start
 * MainActivity only once about four seconds have passed. The second test expects the consent form
 * to hold back that start until one of its items is picked. The AppState rule restores AppConfig
 * and drains background tasks after each test. reset() puts the consent fields back to their
 * defaults.
 */
package com.quanedor.jesus.Activity;

import static com.quanedor.jesus.AppState.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.quanedor.jesus.AppState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.push.AppConfig;
import model.WallpaperItem;
import prefs.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public final AppState state = new AppState();

    @After
    public void reset() {
        // These fields are static and outlive the test instance, so without this a status set in
        // one test would carry into every later one.
        ConsentInformation.status = ConsentStatus.UNKNOWN;
        ConsentInformation.inEeaOrUnknown = false;
    }

    @Test
    public void launchCountsOpenChecksConsentAndOpensMainAfterFourSeconds() throws Exception {
        // Seeds the counter at 2, so a single launch is expected to store 3.
        PreferenceManager.putInt("OPEN_TIMES", 2);
        ConsentInformation.status = ConsentStatus.PERSONALIZED;
        ConsentInformation.inEeaOrUnknown = true;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(3, PreferenceManager.getInstance().preferences.getInt("OPEN_TIMES", 0));
        // AppState.await idles the main looper until the background check has copied the status
        // into AppConfig and the latest dialog is no longer showing. That dialog must exist here,
        // or getLatestDialog() returns null.
        await(() -> AppConfig.consentStatus == ConsentStatus.PERSONALIZED
                && !ShadowDialog.getLatestDialog().isShowing());
        // The list load started before super.onCreate built the wallpaper list from WHITE_LIST.
        assertEquals("p1", ((WallpaperItem) AppConfig.wallpaperList.get(0)).fileName);
        // With inEeaOrUnknown set to true, the launch is expected to allow non-personalized ads as
        // well.
        assertTrue(AppConfig.nonPersonalizedAllowed);

        // Idling 3900 ms starts nothing, and 200 ms more starts MainActivity, which pins the
        // splash delay between 3.9 and 4.1 seconds of looper time.
        ShadowLooper.idleMainLooper(3900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void whileConsentIsRequiredAndUnknownTheFormShowsAndItsChoiceOpensMain() throws Exception {
        // The status is not set here, so it holds UNKNOWN, as reset() leaves it. Together with the
        // EEA flag, that makes the form required.
        ConsentInformation.inEeaOrUnknown = true;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        await(() -> AppConfig.nonPersonalizedAllowed);
        // Even after the full splash delay has passed, no activity may start while the form is
        // open.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        // Picking item 0 is expected to store PERSONALIZED in both places and start MainActivity
        // at once. No looper idle follows the click, so the start must happen inside the click
        // handling.
        shadowOf(form).clickOnItem(0);
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.status);
        assertEquals(ConsentStatus.PERSONALIZED, AppConfig.consentStatus);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
