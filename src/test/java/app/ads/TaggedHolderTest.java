/*
 * Checks the interstitial holder under Robolectric. It should load an ad as soon as it is built,
 * show it on request and then load a replacement, and after a failed load it should show nothing.
 * Outcomes are read from the log lines written under the AdsManager tag, and MobileAds.failLoads
 * makes loads fail.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * failLoads is static, so it is cleared after every test; otherwise a failing load would carry
     * into the next test.
     */
    @After
    public void reset() {
        MobileAds.failLoads = false;
    }

    /**
     * Counts the log entries under the AdsManager tag whose message equals the given text exactly,
     * so a test can check how often something was logged.
     */
    private static long logged(String message) {
        return ShadowLog.getLogsForTag("AdsManager").stream().filter(l -> l.msg.equals(message)).count();
    }

    @Test
    public void loadsAtOnceShowsOnRequestAndLoadsTheNext() {
        TaggedHolder ads = new TaggedHolder(activity);
        // The load finishes through work posted to the main looper, so the looper is idled before
        // first is read.
        ShadowLooper.idleMainLooper();
        Object loaded = ads.first;
        assertNotNull(loaded);
        ads.showInterstitial();
        ShadowLooper.idleMainLooper();
        assertEquals(1, logged("The ad was shown."));
        assertNotNull(ads.first);
        // After the ad is shown, first holds a different object from the one shown, which means
        // the next ad was loaded.
        assertNotSame(loaded, ads.first);
    }

    @Test
    public void failedLoadClearsTheAdAndNothingShows() {
        TaggedHolder ads = new TaggedHolder(activity);
        ShadowLooper.idleMainLooper();
        MobileAds.failLoads = true;
        // failLoads is set before this load, so the load fails and is expected to leave first
        // null.
        ads.loadInterstitial();
        ShadowLooper.idleMainLooper();
        assertNull(ads.first);
        ads.showInterstitial();
        ShadowLooper.idleMainLooper();
        // Showing with no ad writes the null message once and never the shown message.
        assertEquals(1, logged("mInterstitial is null"));
        assertEquals(0, logged("The ad was shown."));
    }
}
