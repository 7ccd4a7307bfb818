/*
 * Each test opens one screen with Screens, works its controls, and checks the AppConfig field and
 * the saved preference key. The auto-change test also checks the timer the running scene holds.
 */
package app.config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;

import com.quanedor.jesus.Activity.getColor;
import com.quanedor.jesus.AppState;
import com.quanedor.wintersnow.R;
import com.wx.wheelview.widget.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.push.AppConfig;
import androidx.appcompat.app.AppCompatActivity;
import prefs.PreferenceManager;
import timers.SceneTimer;
import wallpaper.scene.WallpaperScene;

/** The shake sensor, touch effect and auto-change screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final SharedPreferences saved = PreferenceManager.getInstance().preferences;

    @Rule
    public final AppState state = new AppState();

    @Test
    public void sensorBoxTurnsShakeOnAndOffAndIsSaved() {
        // The sensor starts on, so the box opens checked and the first click turns shaking off.
        AppConfig.sensorEnabled = true;
        SensorConfigFragment screen = new SensorConfigFragment();
        Screens.open(screen);
        assertTrue(screen.sensorCheckBox.isChecked());
        screen.sensorCheckBox.performClick();
        assertFalse(AppConfig.sensorEnabled);
        // Each read uses a default that is the opposite of the expected value, so a pass proves
        // the value was written.
        assertFalse(saved.getBoolean("IS_SENSOR", true));
        screen.sensorCheckBox.performClick();
        assertTrue(AppConfig.sensorEnabled);
        assertTrue(saved.getBoolean("IS_SENSOR", false));
    }

    @Test
    public void touchWheelOpensOnCurrentEffectSetsAndSavesItAndPanelSetsTouchColour() {
        AppConfig.touchEffectIcon = R.drawable.butterfly;
        TouchConfigFragment screen = new TouchConfigFragment();
        ActivityController<AppCompatActivity> host = Screens.open(screen);
        WheelView wheel = screen.rootView.findViewById(R.id.touch_wheel);
        // The wheel opens on the current effect, so its first child carries the butterfly's
        // description.
        assertEquals("Butterfly 1", wheel.getChildAt(0).getContentDescription());
        // Dragging from the bottom edge to the top moves the wheel up one item, from the butterfly
        // to the orchid.
        Screens.drag(wheel, 1, wheel.getHeight(), 1, 0);
        assertEquals(R.drawable.flower_orchid, AppConfig.touchEffectIcon);
        assertEquals(R.drawable.flower_orchid, saved.getInt("TOUCH_EFFECT", 0));
        screen.touchPad.performClick();
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(getColor.class.getName(), next.getComponent().getClassName());
        // The touch panel starts the picker with type 6, apart from the particle slots' 2 to 5.
        assertEquals(6, next.getIntExtra("type", 0));
        Screens.pickBlack(next);
        // The picked colour reaches the panel and AppConfig.touchColor when the host resumes;
        // their red, green and blue add up to zero.
        host.pause().resume();
        assertEquals(0xFF000000, screen.touchPad.getColor());
        assertEquals(0f, AppConfig.touchColor.red + AppConfig.touchColor.green + AppConfig.touchColor.blue, 0f);
    }

    @Test
    public void autoChangeBoxAndMinutesSetSaveAndTimeTheRunningWallpaper() {
        WallpaperScene scene = Screens.startWallpaper();
        AutoChangeBgFragment screen = new AutoChangeBgFragment();
        Screens.open(screen);
        // The minutes row is hidden until auto-change is turned on.
        assertEquals(View.INVISIBLE, screen.timer.getVisibility());
        screen.cbAutoChange.performClick();
        assertTrue(AppConfig.autoChangeEnabled);
        assertTrue(saved.getBoolean("IS_AUTO_CHANGE_BG", false));
        assertEquals(View.VISIBLE, screen.timer.getVisibility());
        // Turning on gives the running scene a timer of 60 seconds straight away.
        assertEquals(60f, ((SceneTimer) scene.timer.handler).seconds, 0f);
        SeekBar bar = screen.rootView.findViewById(R.id.seekBar_timer);
        Screens.drag(bar, bar.getWidth(), 1, bar.getWidth(), 1);
        // At the right end the bar gives 60 minutes, so the timer runs for 60 × 60 = 3600 seconds.
        assertEquals(60, AppConfig.autoChangeMinutes);
        assertEquals("Change every: 60min", screen.tvTimerTimer.getText().toString());
        assertEquals(60, saved.getInt("AUTO_CHANGE_MINUTES", 0));
        SceneTimer timer = (SceneTimer) scene.timer.handler;
        assertEquals(3600f, timer.seconds, 0f);
        // Only one SceneTimer is among the update handlers, so changing the minutes swaps the
        // timer rather than adding a second one.
        assertEquals(1, count(scene, SceneTimer.class));
        Screens.drag(bar, 0, 1, 0, 1);
        // At the left end the bar's value gives 1 minute, as the label also shows.
        assertEquals(1, AppConfig.autoChangeMinutes);
        assertEquals("Change every: 1min", screen.tvTimerTimer.getText().toString());
        screen.cbAutoChange.performClick();
        assertFalse(saved.getBoolean("IS_AUTO_CHANGE_BG", true));
        assertEquals(View.INVISIBLE, screen.timer.getVisibility());
        // Unchecking removes every SceneTimer from the scene's update handlers.
        assertEquals(0, count(scene, SceneTimer.class));
    }

    private static int count(WallpaperScene scene, Class<?> type) {
        // Counts the scene's update handlers that are instances of the given type.
        int count = 0;
        for (Object handler : scene.scene.updateHandlers) if (type.isInstance(handler)) count++;
        return count;
    }
}
