/*
 * Tests MainActivity's navigation and exit. It covers the drawer toggle, About and back to the
 * menu, the share chooser, the leave dialog shown after more than three opens, and saving the
 * selected picture into the white list when the screen is torn down. start builds the activity and
 * lets one second of main-looper time pass, so posted and delayed work such as fragment changes
 * has run before any check. shown reads whichever fragment is in flContent.
 */
package com.quanedor.jesus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.drawerlayout.widget.DrawerLayout;

import com.quanedor.jesus.AppState;
import com.quanedor.wintersnow.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.config.AboutAppsFragment;
import app.config.MenuFragment;
import app.push.AppConfig;
import prefs.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final AppState state = new AppState();

    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    /** The fragment showing in flContent. */
    static android.app.Fragment shown(MainActivity main) {
        return main.getFragmentManager().findFragmentById(R.id.flContent);
    }

    @Test
    public void drawerHomeAboutShareAndBack() {
        MainActivity main = start();
        assertTrue(shown(main) instanceof MenuFragment);
        // The menu's own button is inside flContent, so the fragment's view is attached and not
        // just added.
        assertNotNull(main.findViewById(R.id.flContent).findViewById(R.id.btApply));

        ViewGroup toolbar = main.findViewById(R.id.toolbar);
        View toggle = null;
        // The toggle is found as an ImageButton child of the toolbar; the loop keeps the last one
        // it sees.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toggle = toolbar.getChildAt(i);
        }
        View drawer = main.findViewById(R.id.master_fragment_container);
        assertFalse(drawer.isShown());
        toggle.performClick();
        assertTrue(drawer.isShown());
        toggle.performClick();
        assertFalse(drawer.isShown());

        toggle.performClick();
        drawer.findViewById(R.id.nav_about).performClick();
        // Lets the fragment change and the drawer closing run before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(drawer.isShown());
        assertTrue(shown(main) instanceof AboutAppsFragment);
        main.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shown(main) instanceof MenuFragment);
        // No version text is left in flContent: About's view has gone with its fragment.
        assertNull(main.findViewById(R.id.flContent).findViewById(R.id.tv_version));

        drawer.findViewById(R.id.nav_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose text links to this package's store page.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=com.quanedor.wintersnow",
                send.getStringExtra(Intent.EXTRA_TEXT));

        // Back on the home menu finishes at once here, since this test does not set OPEN_TIMES.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnHomeAboveThreeOpensAsksBeforeLeaving() {
        // Set above three, so back asks before leaving.
        PreferenceManager.putInt("OPEN_TIMES", 4);
        MainActivity main = start();
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        View drawer = main.findViewById(R.id.master_fragment_container);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(drawer);

        // The neutral button keeps the screen open and closes the drawer opened just above.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());
        assertFalse(drawer.isShown());
        main.onBackPressed();
        // The negative button leaves the app.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void leavingSavesTheSelectedPictureIntoTheWhiteListOnce() {
        AppConfig.wallpaperImage = "p5";
        // Two full starts and teardowns with p5 selected.
        for (int i = 0; i < 2; i++) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            controller.pause().stop().destroy();
        }
        // p5 is added after p1 only once; the second teardown does not add it again.
        assertEquals("p1,p5", PreferenceManager.getInstance().preferences.getString("WHITE_LIST", null));
    }
}
