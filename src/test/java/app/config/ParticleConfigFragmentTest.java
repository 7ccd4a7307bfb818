/*
 * Checks the particle screen against a running wallpaper. Four image wheels each set one slot's
 * drawable in AppConfig.particleModes, save the modes' string under PARTICLE_MODE and replace that
 * slot's falling-particle layer in the scene. A colour panel shows only for images that take a
 * colour and opens the colour picker with a type for its slot. The count bar and the enable box
 * set the particle count and attach or detach the layers.
 */
package app.config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.quanedor.jesus.Activity.getColor;
import com.quanedor.jesus.AppState;
import com.quanedor.wintersnow.R;
import com.wx.wheelview.widget.WheelView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.push.AppConfig;
import atlas.TextureAtlas;
import color.RgbaColor;
import androidx.appcompat.app.AppCompatActivity;
import particles.FallingParticles;
import particles.Particle;
import prefs.PreferenceManager;
import wallpaper.scene.WallpaperScene;

@RunWith(RobolectricTestRunner.class)
public class ParticleConfigFragmentTest {
    private final ParticleConfigFragment screen = new ParticleConfigFragment();
    private final SharedPreferences saved = PreferenceManager.getInstance().preferences;

    @Rule
    public final AppState state = new AppState();

    @Before
    public void setUp() {
        // Particles start enabled, so the layers are attached and the enable box's first click
        // turns them off.
        AppConfig.animateFlowers = true;
    }

    /** Moves the wheel by n items (up for n > 0). */
    private static void turn(WheelView wheel, int n) {
        // One item is taken as the wheel's full height h. For n = 2 the drag runs from y = 2h up
        // to 0; for n = -1 it runs down from 0 to h.
        int h = wheel.getHeight();
        Screens.drag(wheel, 1, n > 0 ? n * h : 0, 1, n > 0 ? 0 : -n * h);
    }

    @Test
    public void wheelSetsLayerImageSavesItAndRebuildsRunningLayer() {
        WallpaperScene scene = Screens.startWallpaper();
        // The old layer is kept to check that it is detached once the wheel turns.
        FallingParticles before = scene.slot1Falling;
        Screens.open(screen);
        turn(screen.particleImageWheel1, 1);
        // One step up from where the wheel starts gives the lotus flower.
        assertEquals(R.drawable.flower_lotus, AppConfig.particleModes.slot1Drawable);
        assertEquals(AppConfig.particleModes.toString(), saved.getString("PARTICLE_MODE", null));
        assertNull(before.parent);
        assertSame(scene.scene, scene.slot1Falling.parent);
        // The new layer is attached to the scene and draws the scene assets' lotus region.
        assertSame(scene.assets.flowerLotus, scene.slot1Falling.region);
    }

    @Test
    public void eachWheelSetsItsLayerAndColourPanelShowsOnlyForColourableImages() {
        WallpaperScene scene = Screens.startWallpaper();
        FallingParticles first = scene.slot1Falling;
        Screens.open(screen);
        turn(screen.particleImageWheel2, 1);
        assertEquals(R.drawable.flower_lotus, AppConfig.particleModes.slot2Drawable);
        // Lotus takes no colour, so panel 2 stays GONE and no hint toast appears.
        assertEquals(View.GONE, screen.colorPanel2.getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());
        // Four more steps reach the star, which takes a colour, so the panel shows along with the
        // hint toast.
        turn(screen.particleImageWheel2, 4);
        assertEquals(R.drawable.star, AppConfig.particleModes.slot2Drawable);
        assertEquals(View.VISIBLE, screen.colorPanel2.getVisibility());
        assertEquals("Tap the colour panel to change the colour", ShadowToast.getTextOfLatestToast());
        turn(screen.particleImageWheel3, -1);
        assertEquals(R.drawable.bell, AppConfig.particleModes.slot3Drawable);
        assertEquals(View.GONE, screen.colorPanel3.getVisibility());
        turn(screen.particleImageWheel4, 7);
        assertEquals(R.drawable.snow, AppConfig.particleModes.slot4Drawable);
        // Turning the other wheels leaves slot 1's value at 1.
        assertEquals(1, AppConfig.particleModes.slot1Drawable);
        assertEquals(AppConfig.particleModes.toString(), saved.getString("PARTICLE_MODE", null));
        FallingParticles[] layers = {scene.slot2Falling, scene.slot3Falling, scene.slot4Falling};
        String[] shown = {"/star.png", "/bell.png", "/snow.png"};
        // Each rebuilt layer's texture sources name the image chosen on its wheel.
        for (int i = 0; i < 3; i++) assertTrue(((TextureAtlas) layers[i].region.texture).sources.toString().contains(shown[i]));
        // Slot 1's wheel was not turned, so its layer is the same instance as before.
        assertSame(first, scene.slot1Falling);
    }

    @Test
    public void colourPanelOpensPickerForItsLayerAndScreenAndLayerTakeTheColour() {
        // Slot 3 is set to snow before the wallpaper starts, so the scene is built with it and its
        // panel is one that can take a colour.
        AppConfig.particleModes.slot3Drawable = R.drawable.snow;
        WallpaperScene scene = Screens.startWallpaper();
        ActivityController<AppCompatActivity> host = Screens.open(screen);
        View[] panels = {screen.colorPanel1, screen.colorPanel2, screen.colorPanel4, screen.colorPanel3};
        // The slot-n panel starts the picker with type n + 1. The panels are clicked in the order
        // 1, 2, 4, 3, so the last picker started belongs to slot 3.
        int[] types = {2, 3, 5, 4};
        Intent next = null;
        for (int i = 0; i < 4; i++) {
            panels[i].performClick();
            next = shadowOf(host.get()).getNextStartedActivity();
            assertEquals(getColor.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getIntExtra("type", 0));
        }
        Screens.pickBlack(next);
        FallingParticles before = scene.slot3Falling;
        // The picked colour is expected to reach the screen and the layer once the host resumes.
        host.pause().resume();
        assertEquals(0xFF000000, screen.colorPanel3.getColor());
        // Panel 2 keeps -1, which is opaque white as an ARGB int.
        assertEquals(-1, screen.colorPanel2.getColor());
        assertNotSame(before, scene.slot3Falling);
        // One update of one second lets particles spawn; the first one's red, green and blue add
        // up to zero, meaning black.
        scene.slot3Falling.onUpdate(1f);
        RgbaColor colour = ((Particle) scene.slot3Falling.particles.get(0)).sprite.color;
        assertEquals(0f, colour.red + colour.green + colour.blue, 0f);
        before = scene.slot3Falling;
        // A second resume with no new pick must keep the same layer instead of building it again.
        host.pause().resume();
        assertSame(before, scene.slot3Falling);
    }

    @Test
    public void countBarCountsZeroAsOneAndCheckboxTurnsLayersOnAndOff() {
        WallpaperScene scene = Screens.startWallpaper();
        Screens.open(screen);
        SeekBar bar = screen.rootView.findViewById(R.id.seekBarparticle);
        // At the left end the bar's zero counts as 1 particle, for the label and the slot 4 layer
        // alike.
        Screens.drag(bar, 0, 1, 0, 1);
        assertEquals(1, AppConfig.particleCount);
        assertEquals("Number of particles: 1", screen.particleCountText.getText().toString());
        assertEquals(1, scene.slot4Falling.count);
        // At the right end each layer is expected to hold 10 particles.
        Screens.drag(bar, bar.getWidth(), 1, bar.getWidth(), 1);
        assertEquals(10, scene.slot1Falling.count);
        CheckBox box = screen.rootView.findViewById(R.id.cb_enable_particle);
        FallingParticles layer = scene.slot2Falling;
        // Unchecking clears animateFlowers, saves IS_PARTICLE false and detaches the layer.
        // Checking again reattaches a layer, which is read from the scene afresh.
        box.performClick();
        assertFalse(AppConfig.animateFlowers);
        assertFalse(saved.getBoolean("IS_PARTICLE", true));
        assertNull(layer.parent);
        box.performClick();
        assertTrue(saved.getBoolean("IS_PARTICLE", false));
        assertSame(scene.scene, scene.slot2Falling.parent);
    }
}
