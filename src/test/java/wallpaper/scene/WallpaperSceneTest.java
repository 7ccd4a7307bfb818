/*
 * Robolectric tests that start the wallpaper through the WallpaperServiceTest helper and check the
 * scene it builds. The first drives the engine's onUpdate with chosen time steps and checks that
 * touch sprites and a falling particle move and then leave both the children list and the buffer
 * manager, while a scene butterfly stays. The second toggles two static AppConfig flags and counts
 * the scene's update handlers after each apply call.
 */
package wallpaper.scene;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.quanedor.jesus.AppState;
import com.quanedor.jesus.WallpaperServiceTest;
import com.quanedor.wintersnow.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.push.AppConfig;
import particles.FallingParticles;
import particles.Particle;
import sprites.Sprite;

/** The scene's rules as the engine updates it and as the settings screens change it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.quanedor.jesus.WallpaperService")
public class WallpaperSceneTest {
    @Rule
    public final AppState state = new AppState();
    final WallpaperServiceTest wallpaper = new WallpaperServiceTest();

    @Test
    public void spritesMoveAndLeaveThroughTheRunnableQueueAsTheEngineUpdates() {
        AppConfig.animateFlowers = true;
        WallpaperScene scene = wallpaper.start().scene;
        List<Sprite> touched = new ArrayList<>();
        // Each of the four touch icons is set in turn and one ACTION_MOVE at (100, 200) is sent;
        // the sprites it added are the children past the size taken before the touch.
        for (int icon : new int[] {R.drawable.star, R.drawable.firefly, R.drawable.butterfly, R.drawable.star_rorate}) {
            AppConfig.touchEffectIcon = icon;
            SystemClock.sleep(400);
            int before = wallpaper.children().size();
            wallpaper.touch(MotionEvent.ACTION_MOVE, 100, 200);
            for (Object s : wallpaper.children().subList(before, wallpaper.children().size())) touched.add((Sprite) s);
        }
        List<String> places = new ArrayList<>();
        // Positions are kept as "x,y" strings so that one assertNotEquals covers both coordinates.
        for (Sprite s : touched) places.add(s.x + "," + s.y);
        Sprite butterfly = scene.leftSprites[0];
        String butterflyAt = butterfly.x + "," + butterfly.y;
        scene.engine.onUpdate(1);
        for (int i = 0; i < touched.size(); i++) assertNotEquals(places.get(i), touched.get(i).x + "," + touched.get(i).y);
        FallingParticles layer = scene.slot1Falling;
        Particle falling = (Particle) layer.particles.get(0);
        float fallingY = falling.sprite.y;
        scene.engine.onUpdate(0.5f);
        // With the figures in this comment, 100 × 0.5 − ½ × 20 × 0.5² = 47.5 px, above the 40 px
        // asserted.
        assertTrue(falling.sprite.y > fallingY + 40); // at least 100 px/s, less 20 px/s² of drag

        scene.engine.onUpdate(10);
        assertFalse(layer.children.contains(falling.sprite)); // a particle leaves after its lifetime
        // The test name puts leaving on the runnable queue, so this zero-length step lets the
        // removals queued by the long step run before the checks below.
        scene.engine.onUpdate(0);
        for (Sprite s : touched) {
            assertFalse(wallpaper.children().contains(s));
            // Leaving also means the sprite's vertex buffer is no longer held by the buffer
            // manager.
            assertFalse(scene.engine.bufferManager.buffers.contains(s.vertexBuffer));
        }
        assertFalse(scene.engine.bufferManager.buffers.contains(falling.sprite.vertexBuffer));
        assertNotEquals(butterflyAt, butterfly.x + "," + butterfly.y); // the scene's butterflies fly on their timers
        assertTrue(wallpaper.children().contains(butterfly));
    }

    @Test
    public void waterAndAutoChangeShareTheSceneHandlersAndEachKeepsTheOthersTimer() {
        WallpaperScene scene = wallpaper.start().scene;
        AppConfig.waterEnabled = true;
        scene.applyTapEffect();
        AppConfig.autoChangeEnabled = true;
        scene.applyTimerEffect();
        // Water and auto change together give four handlers: three are water's, since turning auto
        // change off later leaves three, and one is the timer's.
        assertEquals(4, scene.scene.updateHandlers.size());
        AppConfig.waterEnabled = false;
        scene.applyTapEffect();
        // An exact list, so turning water off must remove all three of its handlers and keep the
        // timer handler.
        assertEquals(List.of(scene.timer.handler), scene.scene.updateHandlers);
        AppConfig.waterEnabled = true;
        scene.applyTapEffect();
        AppConfig.autoChangeEnabled = false;
        scene.applyTimerEffect();
        assertEquals(3, scene.scene.updateHandlers.size());
        // Turning auto change off removes only the timer handler; water's three stay.
        assertFalse(scene.scene.updateHandlers.contains(scene.timer.handler));
    }
}
