/*
 * Tests the unlock screen opened for the picture "t3p3". Once the video ad has loaded, a tap on
 * the unlock button should append the name to the stored WHITE_LIST and apply the picture to the
 * home screen or the lock screen, as AppConfig.chooserTarget selects. With no connection, or when
 * the ad load fails, a tap should only show the no-connection toast. open() fakes the network
 * state before building the activity, and saved() reads a raw stored preference.
 * MobileAds.failLoads is a static switch that is cleared after each test.
 */
package com.quanedor.jesus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import androidx.emoji2.text.AppSettings;

import com.quanedor.jesus.AppState;
import com.quanedor.jesus.WallpaperService;
import com.quanedor.wintersnow.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.push.AppConfig;
import prefs.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class UnlockWallpaperActivityTest {
    @Rule
    public final AppState state = new AppState();

    @After
    public void reset() {
        MobileAds.failLoads = false;
    }

    /**
     * Gives Wi-Fi and mobile the same state, so the activity sees the same connectivity whichever
     * network type it checks. It then launches with the picture name in the "img_name" extra.
     */
    private static UnlockWallpaperActivity open(boolean connected) {
        Context app = RuntimeEnvironment.getApplication();
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detail = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setNetworkInfo(type, ShadowNetworkInfo.newInstance(detail, type, 0, true, state));
        }
        Intent intent = new Intent(app, UnlockWallpaperActivity.class).putExtra("img_name", "t3p3");
        return Robolectric.buildActivity(UnlockWallpaperActivity.class, intent).setup().get();
    }

    /**
     * Returns null for a key that was never written; the tests use that to show nothing was saved.
     */
    private static String saved(String key) {
        return PreferenceManager.getInstance().preferences.getString(key, null);
    }

    @Test
    public void watchingTheAdUnlocksAndAppliesThePicture() {
        // Marks the settings as loaded, as WallpaperServiceTest.start() does. It also creates an
        // engine, so WallpaperService.instance exists and the applied picture can be checked on
        // its scene.
        AppSettings.getInstance().loaded = true;
        Robolectric.setupService(WallpaperService.class).onCreateEngine();
        UnlockWallpaperActivity unlock = open(true);
        assertEquals("Watch video ads to unlock this wallpaper.", ((TextView) unlock.findViewById(R.id.tv_time)).getText().toString());
        View button = unlock.findViewById(R.id.bt_unlock_now);
        // Idling lets the ad load finish; only after that is the button expected to be visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No WHITE_LIST is stored beforehand, yet "p1" comes first, with the unlocked name
        // appended after a comma.
        assertEquals("p1,t3p3", saved("WHITE_LIST"));
        assertEquals("t3p3", saved("WALLPAPERIMAGE"));
        assertEquals("t3p3", AppConfig.wallpaperImage);
        assertEquals("t3p3", WallpaperService.instance.scene.theme.imageName);
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void unlocksForTheLockScreenWhenTheChooserWasOpenedForIt() {
        // Target 1 is expected to send the picture to the lock screen key instead of the home
        // screen key, which the null WALLPAPERIMAGE check below confirms.
        AppConfig.chooserTarget = 1;
        UnlockWallpaperActivity unlock = open(true);
        shadowOf(Looper.getMainLooper()).idle();
        unlock.findViewById(R.id.bt_unlock_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("t3p3", saved("LOCKSCREENIMAGE"));
        assertEquals("t3p3", AppConfig.lockScreenImage);
        assertEquals(null, saved("WALLPAPERIMAGE"));
    }

    @Test
    public void withoutAConnectionOrAnAdATapOnlyTellsSoAndTheCloseIconCloses() {
        // The same string is expected for both failures: the offline tap and the tap made when no
        // ad has loaded.
        String noConnection = RuntimeEnvironment.getApplication().getString(R.string.noConnection);
        UnlockWallpaperActivity offline = open(false);
        shadowOf(Looper.getMainLooper()).idle();
        offline.findViewById(R.id.bt_unlock_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Offline, the tap shows the toast and the screen stays open.
        assertEquals(noConnection, ShadowToast.getTextOfLatestToast());
        assertFalse(offline.isFinishing());

        // This time the device is connected, so the only thing missing compared with the success
        // case is the ad.
        MobileAds.failLoads = true;
        // Clears the offline toast, so the next toast check can only pass if the second screen
        // shows its own.
        ShadowToast.reset();
        UnlockWallpaperActivity noAd = open(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The button stays hidden until an ad has loaded.
        assertEquals(View.INVISIBLE, noAd.findViewById(R.id.bt_unlock_now).getVisibility());
        noAd.findViewById(R.id.bt_unlock_now).performClick();
        assertEquals(noConnection, ShadowToast.getTextOfLatestToast());
        // Nothing is unlocked or stored without an ad.
        assertEquals(null, saved("WHITE_LIST"));

        // The close icon finishes the screen whether or not an ad has loaded.
        noAd.findViewById(R.id.img_close).performClick();
        assertTrue(noAd.isFinishing());
    }
}
