/*
 * Checks the effects screen against a running wallpaper scene. Each of four check boxes sets its
 * AppConfig flag, saves it under its preference key and adds or removes that effect's parts in the
 * scene straight away. The butterfly count bar sets a number, and the scene shows twice that many
 * butterflies after its next update.
 */
package app.config;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;

import com.quanedor.jesus.AppState;
import com.quanedor.wintersnow.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.push.AppConfig;
import prefs.PreferenceManager;
import sprites.AnimatedSprite;
import timers.SceneTimer;
import wallpaper.scene.WallpaperScene;

@RunWith(RobolectricTestRunner.class)
public class EffectConfigFragmentTest {
    private final EffectConfigFragment screen = new EffectConfigFragment();
    private final SharedPreferences saved = PreferenceManager.getInstance().preferences;

    @Rule
    public final AppState state = new AppState();

    @Before
    public void setUp() {
        // All four flags start false, so the first click on each box turns its effect on and the
        // second turns it off.
        AppConfig.waterEnabled = AppConfig.butterfliesEnabled = AppConfig.firefliesEnabled = AppConfig.floatStarsEnabled = false;
    }

    private static boolean hasTapTimer(WallpaperScene scene) {
        // The tap timer is recognised as a SceneTimer with a period of 0.08 seconds among the
        // scene's update handlers. The exact float comparison works because both sides are the
        // same literal.
        for (Object handler : scene.scene.updateHandlers) {
            if (handler instanceof SceneTimer && ((SceneTimer) handler).seconds == 0.08f) return true;
        }
        return false;
    }

    @Test
    public void boxesTurnEffectsOnAndOffSavedAndRunningSceneFollows() {
        WallpaperScene scene = Screens.startWallpaper();
        Screens.open(screen);
        assertEquals(View.INVISIBLE, screen.numberBufLayout.getVisibility());
        // The boxes are in the same order as the flags and preference keys checked below: water,
        // butterfly, fireflies, float star.
        View[] boxes = {screen.waterCheckBox, screen.useBufCheckBox, screen.firefliesCheckBox, screen.floatStarCheckBox};
        for (View box : boxes) box.performClick();
        assertTrue(AppConfig.waterEnabled && AppConfig.butterfliesEnabled && AppConfig.firefliesEnabled && AppConfig.floatStarsEnabled);
        for (String key : new String[]{"IS_WATER_EFFECT", "IS_BUTTERFLY", "IS_FIREFLIES", "IS_FLOAT_STAR"}) {
            assertTrue(key, saved.getBoolean(key, false));
        }
        // The butterfly count row becomes visible only once butterflies are on.
        assertEquals(View.VISIBLE, screen.numberBufLayout.getVisibility());
        // With all effects on, the scene is expected to have the tap timer, the second right
        // sprite attached to the scene, 40 particles and 5 stars.
        assertTrue(hasTapTimer(scene));
        assertSame(scene.scene, scene.rightSprites[1].parent);
        assertEquals(40, scene.particles.size());
        assertEquals(5, scene.starSprites.size());
        for (View box : boxes) box.performClick();
        assertFalse(AppConfig.waterEnabled || AppConfig.butterfliesEnabled || AppConfig.firefliesEnabled || AppConfig.floatStarsEnabled);
        // The default given here is true, so a false result proves that false was written.
        assertFalse(saved.getBoolean("IS_FLOAT_STAR", true));
        assertFalse(hasTapTimer(scene));
        assertTrue(scene.particles.isEmpty() && scene.starSprites.isEmpty() && scene.flakeSprites.isEmpty());
        // Butterflies are removed on the engine's next update rather than at the click, so one
        // update of zero length runs before they are counted.
        scene.engine.onUpdate(0f);
        assertEquals(0, butterflies(scene));
    }

    /**
     * Counts the AnimatedSprite children attached to the scene; these tests take them as the
     * butterflies.
     */
    private static int butterflies(WallpaperScene scene) {
        int count = 0;
        for (Object child : scene.scene.children) if (child instanceof AnimatedSprite) count++;
        return count;
    }

    @Test
    public void butterflyBarCountsZeroAsOneShowsTwiceItAndRunningWallpaperFollowsOnRelease() {
        AppConfig.butterfliesEnabled = true;
        WallpaperScene scene = Screens.startWallpaper();
        Screens.open(screen);
        SeekBar bar = screen.rootView.findViewById(R.id.seekBar_buf_number);
        // Pressing and releasing at the right end puts the bar at its maximum.
        // AppConfig.butterflyNumber becomes 5, while the label and the scene show 10, twice that
        // number.
        Screens.drag(bar, bar.getWidth(), 1, bar.getWidth(), 1);
        assertEquals(5, AppConfig.butterflyNumber);
        assertEquals("Butterfly number: 10", screen.butterflyNumberText.getText().toString());
        assertEquals(5, saved.getInt("BUTTERFLY_NUMBER", 0));
        scene.engine.onUpdate(0f);
        assertEquals(10, butterflies(scene));
        // At the left end the bar's zero counts as 1, so the label reads 2 and one update leaves 2
        // butterflies.
        Screens.drag(bar, 0, 1, 0, 1);
        assertEquals(1, AppConfig.butterflyNumber);
        assertEquals("Butterfly number: 2", screen.butterflyNumberText.getText().toString());
        scene.engine.onUpdate(0f);
        assertEquals(2, butterflies(scene));
    }
}
