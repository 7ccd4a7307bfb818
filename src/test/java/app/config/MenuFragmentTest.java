/*
 * Walks the main menu inside MainActivity. Each settings button puts its screen into the content
 * frame with a back-stack entry named after the screen's class, and Back brings back the very same
 * menu fragment. Apply, choose and share each start their own intent. Shown ads are counted from
 * the AdsManager log, so the tests also fix which taps show an interstitial.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import com.quanedor.jesus.Activity.Imagerchooser;
import com.quanedor.jesus.Activity.MainActivity;
import com.quanedor.jesus.AppState;
import com.quanedor.jesus.WallpaperService;
import com.quanedor.wintersnow.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
    @Rule
    public final AppState state = new AppState();
    private MainActivity main;

    /**
     * Clicks a button inside the content frame and idles the main looper for one second of clock
     * time so delayed work also runs. It returns whatever fragment then fills the frame.
     */
    private Fragment tap(int buttonId) {
        main.findViewById(R.id.flContent).findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main.getFragmentManager().findFragmentById(R.id.flContent);
    }

    /**
     * Counts the "The ad was shown." lines logged so far under the AdsManager tag.
     */
    private static long adsShown() {
        return ShadowLog.getLogsForTag("AdsManager").stream().filter(l -> l.msg.equals("The ad was shown.")).count();
    }

    @Test
    public void eachButtonPutsItsScreenOnTheBackStackAndBackReturns() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment menu = main.getFragmentManager().findFragmentById(R.id.flContent);
        int[] buttons = {R.id.btParticle, R.id.btEffect, R.id.btSensor, R.id.btTouch, R.id.btAuto, R.id.btMore};
        Class<?>[] screens = {ParticleConfigFragment.class, EffectConfigFragment.class, SensorConfigFragment.class,
                TouchConfigFragment.class, AutoChangeBgFragment.class, MoreAppsFragment.class};
        // Expected running totals of shown ads after each tap, since the log is not cleared inside
        // the loop: particle shows none, effect the first, sensor the second, and no later screen
        // shows another.
        long[] adsAfter = {0, 1, 2, 2, 2, 2};
        for (int i = 0; i < buttons.length; i++) {
            Fragment screen = tap(buttons[i]);
            assertEquals(screens[i], screen.getClass());
            assertNotNull(screen.getView().getParent());
            // Back empties the stack on every round, so each new screen is always entry 0.
            assertEquals(screens[i].getName(), main.getFragmentManager().getBackStackEntryAt(0).getName());
            assertEquals(adsAfter[i], adsShown());
            main.onBackPressed();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // assertSame requires the menu instance from before the tap, not a newly created menu.
            assertSame(menu, main.getFragmentManager().findFragmentById(R.id.flContent));
            assertEquals(0, main.getFragmentManager().getBackStackEntryCount());
            // The apply button can be found again, so the menu's view is back in the frame.
            assertNotNull(main.findViewById(R.id.flContent).findViewById(R.id.btApply));
        }
    }

    @Test
    public void applyChooseAndShareStartTheirScreens() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        tap(R.id.btApply);
        Intent apply = shadowOf(main).getNextStartedActivity();
        // Apply asks the system to change the live wallpaper and names this app's WallpaperService
        // as the component extra.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, apply.getAction());
        assertEquals(new ComponentName(main, WallpaperService.class),
                apply.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        tap(R.id.bt_choose_lwp);
        Intent choose = shadowOf(main).getNextStartedActivity();
        assertEquals(Imagerchooser.class.getName(), choose.getComponent().getClassName());
        // The default of -1 makes sure the from extra is actually present with the value 0.
        assertEquals(0, choose.getIntExtra("from", -1));
        // In this fresh activity, choosing an image is the first tap that shows an ad.
        assertEquals(1, adsShown());

        tap(R.id.btLockscreen);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share is wrapped in a chooser, and the text of the inner intent must contain this app's
        // store page link.
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=com.quanedor.wintersnow"));
    }
}
