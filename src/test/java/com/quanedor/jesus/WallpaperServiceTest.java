/*
 * Drives the live wallpaper service through its engine: start() creates it with an accelerometer
 * and the settings marked as loaded. The tests then feed in touches, sensor events, configuration
 * changes and engine updates, and check the scene's children, the scene fields and AppConfig.
 * SystemClock.sleep moves the shadow clock forward at once, so throttles and timers can be crossed
 * one millisecond at a time. children() copies the scene list, and picture() names the files a
 * sprite draws from. The AppState rule and deletePicture2() undo the statics and the p2 file a
 * test leaves.
 */
package com.quanedor.jesus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService.Engine;
import android.view.MotionEvent;

import androidx.emoji2.text.AppSettings;

import com.quanedor.wintersnow.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.atlas.BuildableAtlasWrapper;
import app.push.AppConfig;
import atlas.TextureAtlas;
import color.RgbaColor;
import model.FlowerItem;
import modifiers.ColorModifier;
import particles.FallingParticles;
import particles.Particle;
import prefs.PreferenceManager;
import sprites.AnimatedSprite;
import sprites.Sprite;

/** The live wallpaper as the system starts it: the scene built from the settings, touches, sensor, timers. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.quanedor.jesus.WallpaperService") // its clock is Robolectric's
public class WallpaperServiceTest {
    /**
     * The folder the wallpaper searches for pictures by name; p2 is written here and deleted after
     * each test.
     */
    public static final File DATA = new File("/data/data/com.quanedor.wintersnow/files/data");
    @Rule
    public final AppState state = new AppState();
    /**
     * Set by start(); the settings test assigns it itself, without calling start().
     */
    public WallpaperService service;
    /**
     * Set by start() and again by the pan test when it creates a second engine; tests that never
     * call start() leave it null.
     */
    public Engine engine;

    @After
    public void deletePicture2() {
        new File(DATA, "p2").delete();
    }

    /** The wallpaper with the settings the test put in AppConfig: no settings load races the test. */
    public WallpaperService start() {
        AppSettings.getInstance().loaded = true;
        service = Robolectric.setupService(WallpaperService.class);
        // The accelerometer is added before the engine exists, because the shake test expects the
        // service to be registered as its listener.
        shadowOf((SensorManager) service.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        engine = service.onCreateEngine();
        SystemClock.sleep(1000); // touch and shake timers count from the clock's start
        return service;
    }

    public List<Object> children() {
        // Returns a copy, so a size taken before a touch stays valid for the subList of what the
        // touch added.
        return new ArrayList<Object>(service.mainScene.children);
    }

    public void touch(int action, float x, float y) {
        // Single-pointer event with down time 0 and the current shadow time as its event time.
        engine.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    // The pictures a sprite shows, e.g. "[picture/star.png]".
    public static String picture(Object sprite) {
        // The texture sits on the sprite's region and may be wrapped in a BuildableAtlasWrapper;
        // it is unwrapped before the atlas source list is read.
        Object texture = ((Sprite) sprite).region.texture;
        if (texture instanceof BuildableAtlasWrapper) texture = ((BuildableAtlasWrapper) texture).delegate;
        return ((TextureAtlas) texture).sources.toString();
    }

    // A second picture in files/data, free to use, so "next picture" after p1 is p2; the wallpaper
    // lists it itself, as when it runs without the app.
    public static void addPicture2() throws Exception {
        // Copies the bundled star.png, so p2 is a real, decodable image. The WHITE_LIST entry
        // below marks it as free to use.
        DATA.mkdirs();
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("picture/star.png")) {
            Files.copy(in, new File(DATA, "p2").toPath());
        }
        PreferenceManager.putString("WHITE_LIST", "p1,p2");
    }

    @Test
    public void createdWallpaperShowsTheSavedSettings() throws Exception {
        addPicture2();
        PreferenceManager.putString("WALLPAPERIMAGE", "p2");
        PreferenceManager.putBoolean("IS_PARTICLE", true);
        // Four drawable ids, one per falling layer in slot order, as the layer check below
        // expects, followed by a trailing number.
        PreferenceManager.putString("PARTICLE_MODE", R.drawable.leaf + "," + R.drawable.tim2 + "," + R.drawable.snow + "," + R.drawable.bell + ",3");
        PreferenceManager.putInt("BUTTERFLY_NUMBER", 3);
        PreferenceManager.putBoolean("IS_FIREFLIES", true);
        PreferenceManager.putBoolean("IS_FLOAT_STAR", true);
        PreferenceManager.putBoolean("IS_WATER_EFFECT", true);
        AppConfig.particleColor2 = 0xff0000; // layer 2's colour, as the colour picker leaves it
        List<Runnable> background = new ArrayList<>();
        // Background tasks are collected instead of run, so the settings load can be run by hand
        // after the engine has built the scene.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        service = Robolectric.setupService(WallpaperService.class);
        service.onCreateEngine();
        background.forEach(Runnable::run); // the settings load ends after the scene is built
        shadowOf(Looper.getMainLooper()).idle();
        List<Object> shown = children();
        Sprite picture = (Sprite) shown.get(0);
        // The background is the first child and must draw the p2 file rather than the bundled
        // picture.
        assertEquals("[" + new File(DATA, "p2") + "]", picture(picture));
        // A width of 320 * 1.5 = 480 against a 320-wide view leaves 160 pixels of pan, the limit
        // the drag test hits.
        assertEquals(320 * 1.5f, picture.width, 0);
        assertEquals(470, picture.height, 0);

        // Each of the four layers must be in the scene and use the image its PARTICLE_MODE id
        // names.
        FallingParticles[] layers = {service.scene.slot1Falling, service.scene.slot2Falling, service.scene.slot3Falling, service.scene.slot4Falling};
        String[] images = {"leaf", "tim2", "snow", "bell"};
        for (int i = 0; i < 4; i++) {
            assertTrue(shown.contains(layers[i]));
            assertTrue(((TextureAtlas) layers[i].region.texture).sources.toString().contains(images[i] + ".png"));
        }
        // A one-second update is expected to emit particles, so layer 2 has one to inspect.
        service.engine.onUpdate(1);
        Particle particle = (Particle) layers[1].particles.get(0);
        // Colour 0xff0000 becomes red 1 and green 0 on layer 2. Layer 3 is expected to carry a
        // ColorModifier that starts from green 1.
        assertEquals(1, particle.sprite.color.red, 0);
        assertEquals(0, particle.sprite.color.green, 0);
        assertTrue(layers[2].particleModifiers.stream().anyMatch(m -> m instanceof ColorModifier && ((ColorModifier) m).fromGreen == 1));

        // Concatenates the atlas sources of every sprite after the background, so each count below
        // is how many sprites draw that file.
        String pictures = shown.stream().skip(1).filter(s -> s instanceof Sprite).map(WallpaperServiceTest::picture).reduce("", String::concat);
        // BUTTERFLY_NUMBER 3 gives three sprites of each butterfly image; the other counts fix how
        // many sprites the firefly and star settings add.
        assertEquals(3, count(pictures, "buoma.png"));
        assertEquals(3, count(pictures, "buomb.png"));
        assertEquals(30, count(pictures, "yellow_firefly.png"));
        assertEquals(10, count(pictures, "blue_firefly.png"));
        assertEquals(5, count(pictures, "tim2.png"));
        assertEquals(5, count(pictures, "/star.png"));
        assertEquals(3, service.mainScene.updateHandlers.size()); // the ripple timer
    }

    /**
     * The limit of -1 keeps trailing empty pieces, so a match at the very end still counts. part
     * is a regex, so the "." in names like "buoma.png" matches any character.
     */
    static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    @Test
    public void touchMovesSpawnTheWheelEffectAtTheFinger() {
        start();
        List<Integer> wheel = new ArrayList<>();
        // The wheel is every flower id from buildFlowerList, followed by three extra icons.
        for (Object item : AppConfig.buildFlowerList()) wheel.add(((FlowerItem) item).id);
        wheel.addAll(Arrays.asList(R.drawable.star_rorate, R.drawable.butterfly, R.drawable.firefly));
        // For these three icons the image file name differs from the drawable's entry name; every
        // other icon uses its entry name.
        Map<Integer, String> other = Map.of(R.drawable.star_rorate, "star", R.drawable.butterfly, "buomb", R.drawable.firefly, "yellow_firefly");
        List<Integer> tinted = Arrays.asList(R.drawable.star, R.drawable.snow, R.drawable.tim2, R.drawable.star_rorate);
        AppConfig.touchColor = new RgbaColor(1, 0, 0, 1); // the touch colour
        for (int icon : wheel) {
            AppConfig.touchEffectIcon = icon;
            // 400 ms between moves is more than the 150 ms one-finger throttle, so each move
            // spawns.
            SystemClock.sleep(400);
            int before = children().size();
            touch(MotionEvent.ACTION_MOVE, 100, 200);
            List<Object> added = children().subList(before, children().size());
            String name = other.getOrDefault(icon, service.getResources().getResourceEntryName(icon));
            // A bell spawns 5 sprites, the butterfly 2, and every other icon 1; the name serves as
            // the failure message.
            assertEquals(name, icon == R.drawable.bell ? 5 : icon == R.drawable.butterfly ? 2 : 1, added.size());
            assertTrue(name, added.stream().anyMatch(s -> picture(s).contains("/" + name + ".png")));
            Sprite last = (Sprite) added.get(added.size() - 1);
            // The rotating star's last sprite sits 50 pixels up and left of the finger; the others
            // sit exactly at it.
            float offset = icon == R.drawable.star_rorate ? 50 : 0;
            assertEquals(name, 100, last.x + offset, 0);
            assertEquals(name, 200, last.y + offset, 0);
            // With a red touch colour, the tinted icons get green 0, while the rest keep green 1.
            assertEquals(name, tinted.contains(icon) ? 0 : 1, last.color.green, 0);
        }
    }

    @Test
    public void touchSpawnsAreThrottledByElapsedTimeAndFingers() {
        start();
        touch(MotionEvent.ACTION_MOVE, 100, 200);
        int shown = children().size();
        // The first move spawned; 149 ms later is one short of the 150 ms throttle, so nothing is
        // added.
        SystemClock.sleep(149);
        touch(MotionEvent.ACTION_MOVE, 110, 200);
        assertEquals(shown, children().size());
        SystemClock.sleep(1);
        // At exactly 150 ms the move spawns one sprite.
        touch(MotionEvent.ACTION_MOVE, 120, 200);
        assertEquals(shown + 1, children().size());
        // Two fingers wait twice as long, then each gets its sprite.
        SystemClock.sleep(299);
        // 299 ms after the last spawn is one short of the 300 ms two-finger wait.
        engine.onTouchEvent(twoFingers());
        assertEquals(shown + 1, children().size());
        SystemClock.sleep(1);
        engine.onTouchEvent(twoFingers());
        // At 300 ms each of the two fingers adds one sprite, two in all.
        assertEquals(shown + 3, children().size());
    }

    /**
     * Pointers 0 and 1 at (50, 60) and (150, 160), stamped with the current shadow time so the
     * throttle sees it.
     */
    static MotionEvent twoFingers() {
        MotionEvent.PointerCoords a = new MotionEvent.PointerCoords();
        MotionEvent.PointerCoords b = new MotionEvent.PointerCoords();
        a.x = 50; a.y = 60; b.x = 150; b.y = 160;
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 2, new int[] {0, 1},
                new MotionEvent.PointerCoords[] {a, b}, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void butterfly2TouchDownSendsARingOutAndBack() throws Exception {
        AppConfig.touchEffectIcon = R.drawable.butterfly_2;
        start();
        int before = children().size();
        // The touch-down runs on a daemon thread joined for 5 seconds, so a call that never
        // returns fails with a message rather than hanging the run.
        Thread down = new Thread(() -> touch(MotionEvent.ACTION_DOWN, 160.5f, 200.25f));
        down.setDaemon(true);
        down.start();
        down.join(5000);
        assertFalse("the ring never ends", down.isAlive());
        List<Object> ring = children().subList(before, children().size());
        // At least 8 sprites are required here; the last touch below expects a fresh ring of
        // exactly 10.
        assertTrue(ring.size() >= 8);
        touch(MotionEvent.ACTION_DOWN, 100, 100); // no second ring while one is out
        assertEquals(before + ring.size(), children().size());
        // Updates of 0.5 s and 1.5 s are expected to carry every ring sprite out to 120 pixels
        // from the touch point, within 1.5.
        service.engine.onUpdate(0.5f);
        service.engine.onUpdate(1.5f);
        for (Object s : ring) {
            AnimatedSprite sprite = (AnimatedSprite) s;
            assertEquals(120, Math.hypot(sprite.x - 160.5, sprite.y - 200.25), 1.5);
        }
        // The further updates bring the ring back to the touch point and remove it; the first
        // sprite ends at x 160.5.
        service.engine.onUpdate(0);
        service.engine.onUpdate(1);
        service.engine.onUpdate(0);
        assertEquals(before, children().size());
        assertEquals(160.5f, ((AnimatedSprite) ring.get(0)).x, 0.01);
        // With no ring out, a new touch-down is accepted and adds 10 sprites.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        assertEquals(before + 10, children().size());
    }

    @Test
    public void waterTouchDownRestartsTheRipple() {
        AppConfig.waterEnabled = true;
        start();
        // With water on, an update of 0.08 s grows the ripple scale above 0.
        service.engine.onUpdate(0.08f);
        assertTrue(service.scene.scale > 0);
        // A touch-down resets the scale to 0 and records the touch point in theme.scaleWidth and
        // scaleHeight.
        touch(MotionEvent.ACTION_DOWN, 80, 90);
        assertEquals(0, service.scene.scale, 0);
        assertEquals(80, service.scene.theme.scaleWidth, 0);
        assertEquals(90, service.scene.theme.scaleHeight, 0);
        // Draws a frame with a null GL handle; afterwards both matrix stacks must be back at 0, so
        // every push has a matching pop.
        service.renderer.onDrawFrame(null);
        assertTrue(service.scene.textureReady);
        assertEquals(0, ((wallpaper.WallpaperRenderer) service.renderer).drawContext.projectionStack.top);
        assertEquals(0, ((wallpaper.WallpaperRenderer) service.renderer).drawContext.modelStack.top);
        AppConfig.waterEnabled = false;
        // With water off, after applyTapEffect() a touch-down is expected to give a scale of -0.09
        // and leave no update handlers on the scene.
        service.scene.applyTapEffect();
        touch(MotionEvent.ACTION_DOWN, 80, 90);
        assertEquals(-0.09f, service.scene.scale, 0);
        assertTrue(service.mainScene.updateHandlers.isEmpty());
    }

    @Test
    public void shakeAboveTwoGLoadsTheNextPictureWhenOn() throws Exception {
        start();
        Sprite first = (Sprite) children().get(0);
        addPicture2();
        SensorManager sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
        // start() registered the service itself as the accelerometer listener.
        assertTrue(shadowOf(sensors).hasListener(service));
        shake(20); // sensor setting off
        AppConfig.sensorEnabled = true;
        shake(20); // within 150 ms of the last check
        // 200 ms clears the 150 ms gap between checks.
        SystemClock.sleep(200);
        shake(19.6f); // 1.999 g
        assertEquals("p1", AppConfig.wallpaperImage);
        // Below 2 g nothing changes: the same picture and the same background sprite.
        assertSame(first, children().get(0));
        SystemClock.sleep(200);
        shake(20);
        // At 20 m/s² the next picture, p2, loads and replaces the background.
        assertEquals("p2", AppConfig.wallpaperImage);
        assertEquals("[" + new File(DATA, "p2") + "]", picture(children().get(0)));
        // The old sprite leaves the children only on the next update, so removal waits for the
        // update pass.
        service.engine.onUpdate(0);
        assertFalse(children().contains(first));
        service.onDestroy();
        // onDestroy() is expected to unregister the listener.
        assertFalse(shadowOf(sensors).hasListener(service));
    }

    /**
     * Sends one accelerometer event with the given x acceleration in m/s², and 0 for y and z.
     */
    void shake(float x) {
        SensorManager sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {x, 0, 0}).build());
    }

    @Test
    public void autoChangeLoadsTheNextPictureWhenTheTimerFires() throws Exception {
        addPicture2();
        // 2 minutes is 120 s. p2 was added before start(), so it is already listed.
        AppConfig.autoChangeEnabled = true;
        AppConfig.autoChangeMinutes = 2;
        start();
        // 119 s is one short of the change, so the picture is still p1.
        service.engine.onUpdate(119);
        assertEquals("p1", AppConfig.wallpaperImage);
        // One more second reaches 120 s and loads p2.
        service.engine.onUpdate(1);
        assertEquals("p2", AppConfig.wallpaperImage);
        assertEquals("[" + new File(DATA, "p2") + "]", picture(children().get(0)));
    }

    @Test
    public void portraitDragPansTheBackgroundWithinItsBoundsAndSavesIt() {
        // There is no p9 file, so the bundled picture is shown, but the pan offset is still saved
        // under the key "p9".
        AppConfig.wallpaperImage = "p9";
        start();
        Sprite background = service.scrollController.sprite;
        assertEquals("[picture/p1]", picture(background)); // no files/data/p9: the bundled picture
        touch(MotionEvent.ACTION_DOWN, 300, 100);
        touch(MotionEvent.ACTION_MOVE, 250, 100); // less than a third of the width: no pan yet
        assertEquals(0, background.x, 0);
        // A 150-pixel move from the down point at 300 pans the background to -150.
        touch(MotionEvent.ACTION_MOVE, 150, 100);
        assertEquals(-150, background.x, 0);
        touch(MotionEvent.ACTION_MOVE, 100, 100); // would show past the right edge (-160)
        // The move is rejected, not clamped: x stays at -150 rather than stopping at -160.
        assertEquals(-150, background.x, 0);
        // The offset is stored as an int under the picture's name.
        assertEquals(-150, PreferenceManager.getInstance().preferences.getInt("p9", 0));
        touch(MotionEvent.ACTION_MOVE, 300, 100);
        assertEquals(0, background.x, 0);
        touch(MotionEvent.ACTION_MOVE, 350, 100); // would show past the left edge
        assertEquals(0, background.x, 0);
        touch(MotionEvent.ACTION_MOVE, 200, 100);
        // This 100-pixel move is under a third of the width, yet it pans, so the threshold applies
        // only before panning has begun.
        assertEquals(-100, background.x, 0);
        engine = service.onCreateEngine(); // the system starts the wallpaper again
        // The saved offset is expected to come back once the renderer receives its 320x470 surface
        // size.
        service.renderer.onSurfaceChanged(null, 320, 470);
        assertEquals(-100, service.scrollController.sprite.x, 0); // the saved offset is put back
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the file for real: an undecodable one has size -1
    public void undecodablePictureIsLoadedIntoAnAtlasOfTheFallbackSize() throws Exception {
        DATA.mkdirs();
        // Bytes that are not an image, stored under the name the wallpaper will load.
        Files.write(new File(DATA, "p2").toPath(), "not a picture".getBytes());
        AppConfig.wallpaperImage = "p2";
        start();
        // The undecodable file is expected to fall back to a 1280x800 atlas.
        assertEquals(1280, service.scrollController.texture.width);
        assertEquals(800, service.scrollController.texture.height);
    }

    @Test
    public void orientationChangeUpdatesZoomAndOrientation() {
        start();
        Configuration landscape = new Configuration(service.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // ORIENTATION_LANDSCAPE is 2, and the service and the scroll controller are both expected
        // to store it; the zoom becomes 320 / 480.
        service.onConfigurationChanged(landscape);
        assertEquals(2, service.orientation);
        assertEquals(2, service.scrollController.scaleMode);
        assertEquals(320 / 480f, AppConfig.zoomFactor, 0.0001);
        touch(MotionEvent.ACTION_DOWN, 300, 100);
        // In landscape a 200-pixel drag leaves x at 0, so no panning happens.
        touch(MotionEvent.ACTION_MOVE, 100, 100);
        assertEquals(0, service.scrollController.sprite.x, 0);
        // The zoom is recomputed from the new base height on the next configuration change;
        // AppState sets baseHeight back to 480 afterwards.
        WallpaperService.baseHeight = 2000;
        service.onConfigurationChanged(landscape);
        assertEquals(3.5f, AppConfig.zoomFactor, 0);
    }
}
