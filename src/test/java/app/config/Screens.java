/*
 * Test helpers shared by the settings screen tests: they host a fragment in a bare
 * AppCompatActivity, send a press-and-release touch, pick black in the colour picker and start the
 * wallpaper engine. The helpers that touch views idle the main looper before returning, so the
 * effects can be checked at once.
 */
package app.config;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.emoji2.text.AppSettings;
import androidx.fragment.app.Fragment;

import com.quanedor.jesus.Activity.getColor;
import com.quanedor.jesus.WallpaperService;
import com.quanedor.wintersnow.R;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import wallpaper.scene.WallpaperScene;

/** Hosts a settings screen as the app does, drags its views, starts the wallpaper. */
public final class Screens {
    public static ActivityController<AppCompatActivity> open(Fragment screen) {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The screen replaces the activity's content root. commitAllowingStateLoss avoids the
        // exception a plain commit throws after state is saved, and the idle lets the fragment
        // create its view.
        host.get().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, screen, null).commitAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    public static void drag(View view, float x0, float y0, float x1, float y1) {
        long now = SystemClock.uptimeMillis();
        // Sends only DOWN and then, 100 ms later, UP, with no MOVE between them; callers pick the
        // two points so that the bar or wheel settles where the release lands.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the colour picker a screen asked for, picks black (the square's bottom) and presses OK. */
    public static void pickBlack(Intent picker) {
        getColor screen = Robolectric.buildActivity(getColor.class, picker).setup().get();
        // Presses and releases at the bottom-left of the picker square, where the colour is black.
        drag(screen.colorPicker, 0, screen.colorPicker.getHeight(), 0, screen.colorPicker.getHeight());
        screen.findViewById(R.id.okButton).performClick();
    }

    /** The running live wallpaper's scene, its settings already loaded. */
    public static WallpaperScene startWallpaper() {
        // The settings are flagged as loaded first, so a scene built afterwards uses the AppConfig
        // values a test has already set.
        AppSettings.getInstance().loaded = true;
        Robolectric.setupService(WallpaperService.class).onCreateEngine();
        // The scene is read through the service's static instance once the engine has been
        // created.
        return WallpaperService.instance.scene;
    }
}
