/*
 * Builds and rebuilds the live wallpaper's scene graph. onCallEffect is the entry point: it strips
 * the scene of children, update handlers and modifiers, then re-adds the background, four
 * falling-particle emitters, animated sprite batches, floating stars and flakes, firefly particles
 * and the tap and auto-change timers, each gated by an AppConfig flag. Positions come from
 * AppConfig.randomInRange within screenWidth and screenHeight, which must be set before any
 * spawning. Old entities leave in one of two ways: at once under the renderer's lock through
 * disposeSprite, or later through removeSpriteLater, which appends a task to the engine's runnable
 * queue.
 */
package wallpaper.scene;

import android.util.Log;

import actions.SceneRunnable;

import animations.Animation;
import animations.LoopAnimation;
import animations.ParallelAnimation;
import animations.RotateAnimation;
import animations.ScaleAnimation;
import animations.SequenceAnimation;

import app.ads.SpriteTimerCallback;
import app.push.AppConfig;
import app.push.BoolConstants;
import app.push.IconDeque;
import app.tasks.RunnableQueue;

import callbacks.SceneCallback;

import color.RgbaColor;

import com.google.android.gms.internal.ads.WallpaperAssets;
import com.quanedor.jesus.WallpaperService;
import com.quanedor.wintersnow.R;

import easing.LinearEase;

import emitters.PointEmitter;

import entity.Attachable;
import entity.BaseEntity;

import initializers.AngleInitializer;
import initializers.BlendInitializer;
import initializers.RangeInitializer;
import initializers.ScaleInitializer;

import modifiers.ColorModifier;
import modifiers.LifetimeInitializer;
import modifiers.SpinModifier;

import motion.EaseCurve;

import particles.FallingParticles;

import engine.BaseRenderer;

import sprites.AnimatedSprite;
import sprites.Sprite;

import scene.Scene;

import region.TextureRegion;
import region.TiledTextureRegion;

import timers.SceneTimer;

import timing.EffectTimer;

import listeners.WheelItemSelectedListener;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class WallpaperScene
{
    /**
     * The four emitters that refreshFalling1 to refreshFalling4 place at 20, 40, 60 and 80 percent
     * of screenWidth; each is disposed before its slot is refilled, and none is set back to null
     * after disposal.
     */
    public FallingParticles slot1Falling;
    public FallingParticles slot2Falling;
    public FallingParticles slot3Falling;
    public FallingParticles slot4Falling;
    /**
     * Each createFallingSprite call sets this to screenHeight divided by that call's random
     * lifetime, then uses it as the emitter's color duration and particle lifetime, so it holds
     * the value from the most recent emitter.
     */
    public float stepDistance;
    public Object host;
    public WallpaperAssets assets;
    public EffectTimer timer;
    public boolean effectRunning;
    public long lastTime;
    /**
     * spawnSprites fills these from index 0, which lets respawnSprites stop at the first null
     * slot.
     */
    public AnimatedSprite[] leftSprites;
    public AnimatedSprite[] rightSprites;
    public long lastTick;

    public float screenHeight;
    public float screenWidth;

    /**
     * These lists record what spawnFlakes, spawnStars and resetParticles attached, so the next
     * call can queue each entry for removal before clearing the list.
     */
    public ArrayList flakeSprites;
    public ArrayList starSprites;
    public ArrayList particles;

    public float scale;
    public boolean textureReady;


    public BaseRenderer engine;
    public Scene scene;
    public RippleShaderProgram program;
    public String currentEffect;
    /**
     * createFallingSprite picks the even or odd set per emitter by random parity, and the same
     * instances are added to every emitter that draws that parity.
     */
    public ScaleInitializer evenScale;
    public ScaleInitializer oddScale;
    public SpinModifier evenSpinA;
    public SpinModifier evenSpinB;
    public SpinModifier evenSpinC;
    public SpinModifier evenSpinD;
    public SpinModifier oddSpinA;
    public SpinModifier oddSpinB;
    public SpinModifier oddSpinC;
    public SpinModifier oddSpinD;

    /**
     * Supplies the background sprite that onCallEffect re-attaches and the render lock that
     * disposeSprite holds.
     */
    public ImageLoader theme;

    /**
     * Attaches one butterflyA sprite at (x, y), scaled to 0.65 times zoomFactor, and after 0.5 s
     * runs MoveTask with both point pairs. The sprite is first detached from any parent, so the
     * scene ends up as its only parent.
     */
    public final void addRingSprite(float x1, float y1, float x, float y) {
        float size = AppConfig.zoomFactor * 0.65f;
        AnimatedSprite ripple = new AnimatedSprite(x, y, assets.butterflyA.copy(), engine.bufferManager);
        ripple.setScale(size);
        ripple.animate(AppConfig.delayMillis);
        Attachable rippleSprite = ripple.parent;
        if (rippleSprite != null) {
            ((BaseEntity)rippleSprite).detachChild(ripple);
        }
        try {
            scene.attachChild((BaseEntity)ripple);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // false makes this timer fire once instead of repeating.
        SceneTimer delay = new SceneTimer(0.5f, false, new MoveTask(this, ripple, x1, y1, x, y));
        ripple.registerUpdateHandler(delay);
    }

    /**
     * Fills slots from 0 up to the smaller of AppConfig.butterflyNumber and the array length,
     * overwriting what was there; entries past that count keep their earlier references. Each
     * sprite gets a random top-left corner from 0 to 100 pixels short of each screen edge, plus
     * its own repeating timer that drives SpriteTimerCallback.
     */
    public final void spawnSprites(AnimatedSprite[] sprites, TiledTextureRegion layer) {
        // Fill batch with sprites
        for (int i = 0; i < AppConfig.butterflyNumber && i < sprites.length; i++) {
            float x = AppConfig.randomInRange(0, (int) (screenWidth - 100));
            float y = AppConfig.randomInRange(0, (int) (screenHeight - 100));
            sprites[i] = new AnimatedSprite(x, y,
                    layer.copy(), engine.bufferManager);
            sprites[i].animate(AppConfig.delayMillis);
            sprites[i].setScale(0.65f * AppConfig.zoomFactor);

            try {
                scene.attachChild((BaseEntity)sprites[i]);

                // Repeating timer with a random interval
                SpriteTimerCallback sequence = new SpriteTimerCallback(this, sprites[i], 25);

                // The interval is randomInRange(2500, 5000) / 500 seconds, so a draw of 3000 gives
                // 6 s and the sprites fire out of step with one another.
                sprites[i].registerUpdateHandler(new SceneTimer(AppConfig.randomInRange(2500, 5000) / 500f,
                        true, sequence));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queues the current batches for deferred removal, then refills both arrays, so old and new
     * sprites share the same slots until the queued removals run. The loop stops at the first
     * empty left slot, because spawnSprites fills from index 0.
     */
    public final void respawnSprites() {
        for (int i = 0; i < leftSprites.length; i++) {
            if (leftSprites[i] == null) {
                break;
            }
            if (leftSprites[i].parent != null) {
                removeSpriteLater(leftSprites[i]);
            }
            if (rightSprites[i].parent != null) {
                removeSpriteLater(rightSprites[i]);
            }
        }
        // With butterflies off, both arrays still hold the sprites that were just queued for
        // removal.
        if (AppConfig.butterfliesEnabled) {
            spawnSprites(leftSprites, assets.butterflyA);
            spawnSprites(rightSprites, assets.butterflyB);
        }
    }

    /**
     * Always removes the current particles; when fireflies are on it then spawns 30 of one
     * texture and 10 of another.
     */
    public final void resetParticles() {
        if (AppConfig.firefliesEnabled) {
            // Remove any remaining particles
            for (Sprite sprite : (ArrayList<Sprite>) particles) {
                removeSpriteLater(sprite);
            }
            particles.clear();

            // 30 particles of the first texture
            for (int i = 0; i < 30; i++) {
                // x and y are drawn from 50 up to 50 short of the far edge, and spawnParticle
                // shifts them back by 50. On a 1080-wide screen the top-left x therefore lands
                // between 0 and 980.
                float x = AppConfig.randomInRange(50, (int) (screenWidth - 50));
                float y = AppConfig.randomInRange(50, (int) (screenHeight - 50));
                spawnParticle(x, y, assets.yellowFirefly);
            }

            // 10 particles of the second texture
            for (int i = 0; i < 10; i++) {
                float x = AppConfig.randomInRange(50, (int) (screenWidth - 50));
                float y = AppConfig.randomInRange(50, (int) (screenHeight - 50));
                spawnParticle(x, y, assets.blueFirefly);
            }
        } else {
            for (Sprite sprite : (ArrayList<Sprite>) particles) {
                removeSpriteLater(sprite);
            }
            particles.clear();
        }
    }

    /**
     * The sprite joins particles before it is attached, so it stays tracked, and is removed by the
     * next resetParticles, even if attaching throws. applySway then gives it a looping path and
     * scale cycle.
     */
    public final void spawnParticle(float x, float y, TextureRegion textureRegion) {
        Sprite sprite = new Sprite(x - 50, y - 50, textureRegion.copy(), engine.bufferManager);
        particles.add(sprite);

        try {
            scene.attachChild((BaseEntity)sprite);
            applySway(sprite);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches a sprite that cycles forever between two ScaleAnimation modes. In parallel, a
     * ModeTween using the shared EaseCurve moves it from (x, y) toward a random x and down to
     * screenHeight minus the sprite height. The speeds are tenths, so a draw of 6 gives spinSpeedA
     * 0.6, and the two modes differ in which other speed is multiplied by zoomFactor.
     */
    public final void spawnSpinner(float x, float y, TextureRegion textureRegion) {
        Sprite sprite = new Sprite(x, y,
                textureRegion.copy(), engine.bufferManager);
        scene.attachChild((BaseEntity)sprite);

        int amount = AppConfig.randomInRange(6, 8);
        int chargedMode = AppConfig.randomInRange(0, (int) screenWidth);
        float spinSpeedA = AppConfig.randomInRange(4, 8) / 10f;
        float spinSpeedB = AppConfig.randomInRange(3, 5) / 10f;
        float spinSpeedC = AppConfig.randomInRange(3, 4) / 10f;

        ScaleAnimation[] availableModes = new ScaleAnimation[2];
        availableModes[0] = new ScaleAnimation(spinSpeedA, spinSpeedB, spinSpeedC * AppConfig.zoomFactor);
        availableModes[1] = new ScaleAnimation(spinSpeedA, spinSpeedC * AppConfig.zoomFactor, spinSpeedB);
        SequenceAnimation modeCycle = new SequenceAnimation(availableModes);

        // Shared curve instance, created on first use
        if (EaseCurve.instance == null) {
            EaseCurve.instance = new EaseCurve();
        }
        ModeTween modeTween = new ModeTween(this, amount, x, chargedMode, y, screenHeight - sprite.height,
                 EaseCurve.instance, sprite);

        Animation[] effects = new Animation[2];
        effects[0] = new LoopAnimation(modeCycle);
        effects[1] = modeTween;

        ParallelAnimation modeTweenTask = new ParallelAnimation(effects);

        sprite.registerModifier(modeTweenTask);
    }

    /**
     * Attaches a sprite whose rotation sequence runs in parallel with a ModeTween from (x, y)
     * toward a random x and screenHeight. One random amount sets both the tween's count and the
     * amount / 2f value given to each rotation, so a draw of 5 gives 2.5.
     */
    public final void spawnBurst(float x, float y, TextureRegion textureRegion) {
        // Create burst sprite at specified position
        Sprite sprite = new Sprite(x, y, textureRegion.copy(), engine.bufferManager);

        // Tint these textures with the current color
        if (textureRegion == assets.star || textureRegion == assets.snow
                || textureRegion == assets.tim2) {
            sprite.color.set(AppConfig.touchColor);
            sprite.applyColor();
        }

        // Adjust scale for snow particles
        if (textureRegion == assets.snow) {
            sprite.setScale(0.7f * AppConfig.zoomFactor);
        } else {
            sprite.setScale(AppConfig.zoomFactor);
        }

        scene.attachChild((BaseEntity)sprite);

        // Generate random spin amount and starting x position
        int amount = AppConfig.randomInRange(3, 6);
        int chargedMode = AppConfig.randomInRange(0, (int) screenWidth);

        // Create rotations for spinning effect
        RotateAnimation[] circularTravel = new RotateAnimation[2];
        circularTravel[0] = new RotateAnimation(1, amount / 2f, 0f, 360f);
        circularTravel[1] = new RotateAnimation(1, amount / 2f, 360f, 0f);

        // Create animation sequence
        SequenceAnimation gearSequence = new SequenceAnimation(circularTravel);
        // For example, amount 4 starts with the 360-to-0 rotation and amount 3 starts with
        // 0-to-360, so bursts differ in their starting direction.
        if (amount % 2 == 0) {
            // For even amount, use the rotations in reverse order
            RotateAnimation copy = circularTravel[1];
            RotateAnimation copy2 = circularTravel[0];
            gearSequence = new SequenceAnimation(copy, copy2);
        }

        // Create motion animation
        ModeTween modeTween = new ModeTween(this, amount, x, chargedMode, y,
                screenHeight, sprite, 0);

        // Schedule animations
        Animation[] effects = new Animation[2];
        effects[0] = gearSequence;
        effects[1] = modeTween;

        ParallelAnimation modeTweenTask = new ParallelAnimation(effects);
        sprite.registerModifier(modeTweenTask);
    }

    /**
     * With the water effect on this registers one repeating 0.08 s timer, the same instance three
     * times, so it may be updated three times per frame; otherwise all scene handlers are cleared.
     */
    public final void applyTapEffect() {
        if (AppConfig.waterEnabled) {
            // true makes the 0.08 s timer repeat; SceneCallback is built with this scene object.
            SceneTimer delay = new SceneTimer(0.08f, true, new SceneCallback(this));
            BaseEntity scene = this.scene;
            scene.registerUpdateHandler(delay);
            scene.registerUpdateHandler(delay);
            scene.registerUpdateHandler(delay);
        } else {
            // The clear removes every handler on the scene, not only the tap timers.
            AbstractCollection modeTweens = scene.updateHandlers;
            if (modeTweens != null) {
                modeTweens.clear();
            }
            // After the clear, the auto-change setup runs again on the service's scene when it is
            // enabled, so its timer is registered anew if it sat on the cleared list.
            // applyTimerEffect calls back here the same way. The pair cannot loop, because each
            // calls the other only when its own feature is off and the other's is on.
            if (WallpaperService.instance != null && AppConfig.autoChangeEnabled) {
                WallpaperService.instance.scene.applyTimerEffect();
            }
        }
    }

    /**
     * When auto-change is on this starts a repeating timer of autoChangeMinutes * 60 seconds, e.g. 2
     * minutes gives 120 s. Otherwise it clears every handler on the timer's target, but only if a
     * handler was set before.
     */
    public final void applyTimerEffect() {
        if (AppConfig.autoChangeEnabled) {
            EffectTimer effectTimer = timer;
            SceneTimer handler = new SceneTimer(AppConfig.autoChangeMinutes * 60.0f, true, new WheelItemSelectedListener(24, effectTimer));
            // The handler is kept on the EffectTimer so a later call with auto-change off can tell
            // one was registered; WheelItemSelectedListener is given 24 and the timer.
            effectTimer.handler = handler;
            ((Scene)effectTimer.target).registerUpdateHandler(handler);
        } else if ((SceneTimer) timer.handler != null) {
            AbstractCollection modeTweens = ((Scene)timer.target).updateHandlers;
            if (modeTweens != null) {
                modeTweens.clear();
            }
            if (WallpaperService.instance != null && AppConfig.waterEnabled) {
                WallpaperService.instance.scene.applyTapEffect();
            }
        }
    }

    /**
     * Builds one straight move from the sprite's position to a random point within range on each
     * axis, clamped into the screen. A target below 0 becomes range and one past the edge becomes
     * the edge minus range, so x 100 with range 300 and a draw of -150 gives 300. The duration is
     * distance * v / speed, so 300 pixels with v 4 and speed 150 gives 8; range, v and speed are
     * also passed to ClampedMove.
     */
    public final ClampedMove createPath(int range, Sprite sprite, float speed, float v) {
        int currentX = (int) sprite.x;
        // Pick a target within range of the current position
        float targetX = AppConfig.randomInRange(
                currentX - range, currentX + range);
        if (targetX < 0) targetX = range;
        if (targetX > screenWidth) targetX = (int) screenWidth - range;

        int currentY = (int) sprite.y;
        float targetY = AppConfig.randomInRange(
                currentY - range, currentY + range);
        if (targetY < 0) targetY = range;
        if (targetY > screenHeight) targetY = (int) screenHeight - range;

        // Calculate travel time based on distance
        float deltaX = targetX - sprite.x;
        float deltaY = targetY - sprite.y;
        float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        float pathDuration = distance * v / speed;

        return new ClampedMove(this, pathDuration, sprite.x, targetX, sprite.y,
                targetY, sprite, range, v, speed);
    }

    // Re-launch particle effect when effect modify
    public final void onCallEffect(String effect) {
        // Rebuilds the whole scene for the given effect. The handler and modifier lists must be
        // cleared before applyTimerEffect and applyTapEffect register fresh timers, or the clears
        // would wipe those timers. Children are then added in order: background, falling emitters,
        // butterflies, stars, flakes and particles.
        BaseEntity scene = this.scene;
        AppConfig.touchRingShown = false;
        currentEffect = effect;
        Log.w("mika debug", "oncalleffect");
        effectRunning = false;
        // Detach all children
        try {
            IconDeque events = scene.children;
            if (events != null) {
                // Walks from the last index so each remove(i) leaves the unvisited entries in
                // place. It also clears each child's parent link, so the child can be attached
                // again later.
                for (int i = events.size() - 1; i >= 0; i--) {
                    ((Attachable) events.remove(i)).setParent(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        IconDeque children = scene.children;
        Log.w("mika debug", (children != null ? children.size() : 0) + "");

        // Clear update handlers
        AbstractCollection mapEffects = scene.updateHandlers;
        if (mapEffects != null) {
            mapEffects.clear();
        }

        // Clear modifiers
        AbstractCollection weatherEffects = scene.modifiers;
        if (weatherEffects != null) {
            weatherEffects.clear();
        }

        // Add timer effect
        applyTimerEffect();

        // A non-empty name loads a new background through theme. An empty one re-attaches the
        // existing theme sprite, which the detach loop above has just removed.
        if (!effect.equals("")) {
            theme.loadImage(currentEffect);
        } else {
            scene.attachChild((BaseEntity) theme.sprite);
        }

        // Add falling sprites
        startFallingSprites();

        // Respawn the fading sprites
        respawnSprites();

        // Apply tap effect
        applyTapEffect();

        spawnStars();

        spawnFlakes();

        BoolConstants.TRUE_VALUE.booleanValue();

        if (host instanceof WallpaperService) {
            AppConfig.lastError.equals("");
            Log.d("mika debug", "checkAndAddMusicButton");
        }
        resetParticles();
    }

    /**
     * Maps a drawable resource id to its texture and builds an emitter at x; any id not listed
     * falls back to the star texture.
     */
    public final FallingParticles createFalling(int selection, float x) {
        Log.d("mika debug", "CreateFalling with: " + selection);
        FallingParticles falling;

        switch (selection) {
            case R.drawable.leaf:
                falling = createFallingSprite(x, assets.leaf);
                break;
            case R.drawable.flower_sakura:
                falling = createFallingSprite(x, assets.flowerSakura);
                break;
            case R.drawable.flower_orchid:
                falling = createFallingSprite(x, assets.flowerOrchid);
                break;

            case R.drawable.flower_lotus:
                falling = createFallingSprite(x, assets.flowerLotus);
                break;
            case R.drawable.flower_apricot:
                falling = createFallingSprite(x, assets.flowerApricot);
                break;

            case R.drawable.flower_daisy:
                falling = createFallingSprite(x, assets.flowerDaisy);
                break;
            case R.drawable.redtim:
                falling = createFallingSprite(x, assets.redTim);
                break;
            case R.drawable.tim2:
                falling = createFallingSprite(x, assets.tim2);
                break;
            case R.drawable.snow:
                falling = createFallingSprite(x, assets.snow);
                break;

            case R.drawable.bell:
                falling = createFallingSprite(x, assets.bell);
                break;

            default:
                falling = createFallingSprite(x, assets.star);
        }

        return falling;
    }

    public final void startFallingSprites() {
        if (AppConfig.animateFlowers) {
            refreshFalling1();
            refreshFalling2();
            refreshFalling3();
            refreshFalling4();
        } else {
            // Clean up existing falling sprites
            disposeSprite(slot1Falling);
            // disposeSprite ignores null slots and skips dispose for entities already disposed, so
            // repeated calls with flowers off do not dispose twice.
            disposeSprite(slot2Falling);
            disposeSprite(slot3Falling);
            disposeSprite(slot4Falling);
        }
    }

    /**
     * The flag is checked again so this method can be called on its own. The old emitter is
     * disposed before the new one is created, so a slot never holds two.
     */
    public final void refreshFalling1() {
        if (AppConfig.animateFlowers) {
            // Clean up existing first falling sprites
            disposeSprite(slot1Falling);
            // x must equal 0.2 * screenWidth exactly for createFallingSprite to choose
            // particleColor1; on a 1080-wide screen it is 216.
            slot1Falling = createFalling(AppConfig.particleModes.slot1Drawable, screenWidth * 0.2f);
            scene.attachChild(slot1Falling);
        }
    }

    public final void refreshFalling2() {
        if (AppConfig.animateFlowers) {
            // Clean up existing second falling sprites
            disposeSprite(slot2Falling);
            // 0.4 * screenWidth is the value createFallingSprite matches to choose particleColor2.
            slot2Falling = createFalling(AppConfig.particleModes.slot2Drawable, screenWidth * 0.4f);
            scene.attachChild(slot2Falling);
        }
    }

    public final void refreshFalling3() {
        if (AppConfig.animateFlowers) {
            // Clean up existing third falling sprites
            disposeSprite(slot3Falling);
            // 0.6 * screenWidth is the value createFallingSprite matches to choose particleColor3.
            slot3Falling = createFalling(AppConfig.particleModes.slot3Drawable, screenWidth * 0.6f);
            scene.attachChild(slot3Falling);
        }
    }

    public final void refreshFalling4() {
        if (AppConfig.animateFlowers) {
            // Clean up existing fourth falling sprites
            disposeSprite(slot4Falling);
            // 0.8 * screenWidth is the value createFallingSprite matches to choose particleColor4.
            slot4Falling = createFalling(AppConfig.particleModes.slot4Drawable, screenWidth * 0.8f);
            scene.attachChild(slot4Falling);
        }
    }

    /**
     * Queues the previous stars for removal. When floatStarsEnabled is on, it then attaches
     * AppConfig.maxItems tim2 sprites. Each loops a ParallelAnimation around one ClampedMove from
     * createPath, with range 300, speed 150 and v 4.
     */
    public final void spawnStars() {
        ArrayList stars = starSprites;

        // Remove any remaining stars
        for (Sprite sprite : (ArrayList<Sprite>) stars) {
            removeSpriteLater(sprite);
        }
        stars.clear();

        // Initialize stars at random positions
        if (AppConfig.floatStarsEnabled) {
            for (int i = 0; i < AppConfig.maxItems; i++) {
                // Position
                float x = AppConfig.randomInRange(50, (int) (screenWidth - 50));
                float y = AppConfig.randomInRange(50, (int) (screenHeight - 50));

                Sprite star = new Sprite(x - 50, y - 50,
                        assets.tim2.copy(), engine.bufferManager);
                stars.add(star);

                try {
                    scene.attachChild((BaseEntity)star);

                    // Create random path for the star to follow
                    ClampedMove snowSequence = createPath(300, star, 150, 4);

                    // Start following the path
                    ParallelAnimation taskWrapper = new ParallelAnimation(snowSequence);

                    star.registerModifier(new LoopAnimation(taskWrapper));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Follows spawnStars under the same floatStarsEnabled flag, with three differences: it uses
     * the star texture at 0.3 * baseScale * zoomFactor, uses speed 160, and registers its path
     * once without a loop. Attaching is not inside a try block here, so an exception reaches the
     * caller.
     */
    public final void spawnFlakes() {
        ArrayList flakes = flakeSprites;

        // Remove any remaining flakes
        for (Sprite sprite : (ArrayList<Sprite>) flakes) {
            removeSpriteLater(sprite);
        }
        flakes.clear();

        // Initialize flakes at random positions
        if (AppConfig.floatStarsEnabled) {
            for (int i = 0; i < AppConfig.maxItems; i++) {
                // Position
                float x = AppConfig.randomInRange(50, (int) (screenWidth - 50));
                float y = AppConfig.randomInRange(50, (int) (screenHeight - 50));

                Sprite flake = new Sprite(x - 50, y - 50,
                        assets.star.copy(), engine.bufferManager);

                // Apply scale factor
                flake.setScale(0.3f * scene.baseScale * AppConfig.zoomFactor);
                flakes.add(flake);

                scene.attachChild((BaseEntity)flake);

                // Create random path for the flake to follow
                ClampedMove snowSequence = createPath(300, flake, 160, 4);

                // Start following the path
                flake.registerModifier(snowSequence);
            }
        }
    }

    /**
     * Builds one emitter at (x, -15), so particles start just above the top edge. The random
     * lifeTime of 180 to 220 is used twice: in the first RangeInitializer, and through
     * stepDistance = screenHeight / lifeTime, which sets both the color duration and both lifetime
     * bounds. On a 1920-tall screen a lifeTime of 200 gives 9.6.
     */
    public final FallingParticles createFallingSprite(float x, TextureRegion textureRegion) {
        int lifeTime = AppConfig.randomInRange(180, 220);
        stepDistance = screenHeight / lifeTime;

        // Emitter at the given x, just above the screen
        PointEmitter modes = new PointEmitter();
        modes.centerX = x;
        modes.centerY = -15f;

        FallingParticles falling = new FallingParticles(modes, AppConfig.particleCount
                , textureRegion, engine.bufferManager);

        // Smaller scale for snow particles
        if (textureRegion == assets.snow) {
            float scale = 0.7f * AppConfig.zoomFactor;
            ScaleInitializer scaleInit = new ScaleInitializer(scale);
            falling.addInitializer(scaleInit);
        } else {
            float scale = AppConfig.zoomFactor;
            ScaleInitializer scaleInit = new ScaleInitializer(scale);
            falling.addInitializer(scaleInit);
        }

        // Additive blending (GL_SRC_ALPHA, GL_ONE)
        BlendInitializer color = new BlendInitializer();
        color.sourceFactor = 770;
        color.destinationFactor = 1;
        falling.addInitializer(color);

        RangeInitializer animation = new RangeInitializer(-10.0f, 10.0f, 100.0f, lifeTime, 1);
        falling.addInitializer(animation);

        AngleInitializer healDamage = new AngleInitializer();
        falling.addInitializer(healDamage);

        RangeInitializer colorEffect = new RangeInitializer(-20.0f, 20.0f, -20.0f, 20.0f, 0);
        falling.addInitializer(colorEffect);

        // Change color for specific particle types
        if (textureRegion.equals(assets.tim2) ||
                textureRegion.equals(assets.star) ||
                textureRegion.equals(assets.snow)) {

            RgbaColor frozen;

            // Get the corresponding color based on x value
            if (x == screenWidth * 0.2f) {
                frozen = AppConfig.toGlColor(AppConfig.particleColor1);
            } else if (x == screenWidth * 0.4f) {
                frozen = AppConfig.toGlColor(AppConfig.particleColor2);
            } else if (x == screenWidth * 0.6f) {
                frozen = AppConfig.toGlColor(AppConfig.particleColor3);
            } else if (x == screenWidth * 0.8f) {
                frozen = AppConfig.toGlColor(AppConfig.particleColor4);
            } else {
                // Default white color
                frozen = AppConfig.toGlColor(0xffffff);
            }

            float colorDuration = stepDistance;
            float initRed = frozen.red;
            float initGreen = frozen.green;
            float initBlue = frozen.blue;
            LinearEase from = LinearEase.getInstance();

            // Start and end red are equal, and the green and blue ranges are zero, so the color
            // stays constant for the modifier's duration.
            ColorModifier frozenColor =
                    new ColorModifier(0, colorDuration, initRed, initRed, from);

            frozenColor.fromGreen = initGreen;
            frozenColor.greenRange = initGreen - initGreen;
            frozenColor.fromBlue = initBlue;
            frozenColor.blueRange = initBlue - initBlue;

            falling.addModifier(frozenColor);
        }

        // Same value for both lifetime bounds
        LifetimeInitializer scaleMotion = new LifetimeInitializer();
        scaleMotion.min = stepDistance;
        scaleMotion.max = stepDistance;
        falling.addInitializer(scaleMotion);

        // An even draw takes the even set and an odd draw the odd set, and each set's instances
        // are shared with every emitter that draws the same parity.
        int scenarios = AppConfig.randomInRange(1, 2);
        // Add one of two rotation sets
        if (scenarios % 2 == 0) {
            falling.addInitializer(evenScale);
            falling.addModifier(evenSpinA);
            falling.addModifier(evenSpinB);
            falling.addModifier(evenSpinC);
            falling.addModifier(evenSpinD);
        } else {
            falling.addInitializer(oddScale);
            falling.addModifier(oddSpinA);
            falling.addModifier(oddSpinB);
            falling.addModifier(oddSpinC);
            falling.addModifier(oddSpinD);
        }

        return falling;
    }

    /**
     * Gives a sprite a looping wander. A two-step scale cycle, itself looping, runs in parallel
     * with one createPath leg of range 400, speed 170 and v 6, and the outer loop repeats the
     * whole group. A 400-pixel leg lasts 400 * 6 / 170, about 14.1.
     */
    public final void applySway(Sprite sprite) {
        // Create spin attributes
        float spinX = AppConfig.randomInRange(4, 8) / 10f;
        float spinY = AppConfig.randomInRange(2, 3) / 10f;
        float spinZ = AppConfig.randomInRange(1, 2) / 10f;

        ScaleAnimation spin1 = new ScaleAnimation(spinX, spinY, spinZ *
                AppConfig.zoomFactor);

        ScaleAnimation spin2 = new ScaleAnimation(spinX, spinZ * AppConfig.zoomFactor, spinY);

        SequenceAnimation gearAnimation = new SequenceAnimation( spin1, spin2);

        ClampedMove snowSequence = createPath(400, sprite, 170, 6);

        // Wrap spin and path into one modifier
        sprite.registerModifier(new LoopAnimation(new ParallelAnimation(
                new LoopAnimation(gearAnimation), snowSequence)));
    }

    public final void disposeSprite(BaseEntity sprite) {
        // Null is ignored. Modifiers and handlers are cleared before detaching, so nothing keeps
        // animating the entity, and the disposed check stops a second call from disposing it
        // again. Exceptions are printed, and the lock is still released.
        if (sprite != null) {
            // Holds the render lock while clearing and detaching so the renderer does not draw
            // a half-removed entity; it is released even if a step throws.
            ReentrantLock lock = theme.game.renderLock;
            lock.lock();
            try {
                AbstractCollection color = sprite.modifiers;
                if (color != null) {
                    color.clear();
                }
                AbstractCollection position = sprite.updateHandlers;
                if (position != null) {
                    position.clear();
                }

                scene.detachChild((Attachable) sprite);

                sprite.cleanUp();
                if (!sprite.disposed) {
                    sprite.dispose();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }
    }

    public final void removeSpriteLater(Sprite sprite) {
        // Nothing is removed here; a SceneRunnable built with 6 and the sprite is appended to the
        // engine's runnable queue.
        SceneRunnable task = new SceneRunnable(this, 6, sprite);

        BaseRenderer game = engine;
        RunnableQueue runnables = game.runnableQueue;

        // The add happens under the queue's monitor, so other code that synchronizes on the same
        // object never sees a half-finished add.
        synchronized (runnables) {
            runnables.queue.add(task);
        }
    }
}
