/*
 * Runs an Android live wallpaper that draws an image scene, answers touches with sprite effects or
 * a drawn ring, pans the background on drags and moves to the next wallpaper picture when the
 * device is shaken. onCreateGame sizes the camera and renderer from the screen. createResources
 * then builds the scene, its textures and the ripple shader, and hands control on through
 * populateScene and gameCreated, each wrapped in logging. The touch, accelerometer and
 * configuration handlers all read and write the shared WallpaperScene and the static AppConfig
 * settings.
 */
package com.quanedor.jesus;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;

import androidx.emoji2.text.AppSettings;

import atlas.BuildableTextureAtlas;
import atlas.TextureAtlas;

import bitmap.BitmapSize;

import builders.AtlasBuilder;

import callback.CreateSceneCallback;
import callback.PopulateSceneCallback;

import wallpaper.SurfaceConfig;
import wallpaper.scene.ImageLoader;
import wallpaper.scene.ModeTween;
import wallpaper.scene.RippleShaderProgram;
import wallpaper.scene.PositionTween;
import wallpaper.scene.ScaleTween;
import wallpaper.scene.WallpaperScene;

import com.google.android.gms.internal.ads.WallpaperAssets;
import com.quanedor.wintersnow.R;

import viewport.SceneContext;

import font.Font;
import font.FontFactory;

import game.GameCreatedCallback;

import animations.LoopAnimation;
import animations.ParallelAnimation;
import animations.RotateAnimation;
import animations.SequenceAnimation;

import motion.AngleRange;

import path.ArcSegment;

import scene.Scene;
import scene.SceneTouchListener;

import image.BitmapFormat;

import java.util.ArrayList;
import java.util.Objects;

import log.EngineLog;

import options.RenderOptions;
import options.TextureOptions;

import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

import prefs.PreferenceManager;

import livewallpaper.BaseWallpaperService;

import sprites.AnimatedSprite;
import sprites.Sprite;

import task.BackgroundTask;

import texture.TextureRegionFactory;

import timing.EffectTimer;

import app.push.AppConfig;
import app.push.WallpaperRenderer;

/**
 * Serves as the scene's touch listener and the accelerometer listener; it registers itself for the
 * accelerometer in populateScene and removes itself in onDestroy.
 */
public class WallpaperService extends BaseWallpaperService implements SceneTouchListener, SensorEventListener {
	/**
	 * Holds the same object as the engine field once onCreateGame has run, so other classes can
	 * reach the renderer through this static field.
	 */
	public static WallpaperRenderer sharedRenderer;

	/**
	 * Stays -1 until onCreateGame copies the platform orientation here; the drag-to-pan code in
	 * onTouchEvent runs only while it is 1, the platform's portrait value.
	 */
	public int orientation = -1;
	public WallpaperScene scene;
	public ImageLoader scrollController;
	public Scene mainScene;
	/**
	 * Added to each pointer's x and y before any sprite or ring is placed, so all effects shift by
	 * the same amount.
	 */
	public float touchOffsetX;
	public float touchOffsetY;
	public SceneContext camera;
	/**
	 * These defaults are replaced in onCreateGame with baseHeight set to the screen's pixel width
	 * and baseWidth to its pixel height, the reverse of what the names say.
	 */
	public static float baseWidth = 800;
	public static float baseHeight = 480;
	/**
	 * Set in createResources and cleared in onDestroy, so it is null before setup and after
	 * teardown.
	 */
	public static WallpaperService instance;


	@Override
	public final synchronized void onResume() {
		super.onResume();
		WallpaperScene sc = scene;
		if (sc != null) {
			sc.effectRunning = false;
		}
	}

	@Override
	public final void onTouchEvent(MotionEvent event) {
		// Spawns are rate-limited against scene.lastTick, which each spawning branch moves to now.
		long threadTime = System.currentTimeMillis();
		long delta = threadTime - scene.lastTick;
		int n = event.getPointerCount();
		// Scales elapsed time by 2/n so more fingers make spawns slower. With one pointer a 150 ms
		// gap gives e = 300 and meets the usual threshold; with two pointers the same gap gives
		// only 150.
		long e = (long) (2.0f / n * delta);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ImageLoader theme = scene.theme;
				// Records where the press began; the panning code under ACTION_MOVE measures each
				// drag from offsetX.
				theme.scaleWidth = theme.offsetX = event.getX();
				scene.theme.scaleHeight = event.getY();
				// The ring is drawn only for the butterfly_2 icon and only while touchRingShown is
				// false; the loop below sets it true.
				if (!AppConfig.touchRingShown
						&& AppConfig.touchEffectIcon == R.drawable.butterfly_2) {
					AppConfig.touchRingShown = false;
					for (int i = 0; i < n; i++) {
						WallpaperScene wallpaperScene = scene;
						float centerX = event.getX(i) + touchOffsetX;
						float centerY = event.getY(i) + touchOffsetY;
						float radius = AppConfig.zoomFactor * 120.0f;
						int placed = 0;
						float pointX;
						float endX;
						// Walk across the circle's width and place sprites where each column meets the circle.
						do {
							float diameter = radius * 2.0f;
							float step = diameter / AppConfig.ringColumns;
							float left = centerX - radius;
							// The column position is derived from the count of placed sprites, not
							// from a loop index. Each pair moves the column forward by two steps
							// of diameter/ringColumns.
							pointX = (int) (placed * step + left);
							endX = left + diameter;
							if (pointX > endX) {
								pointX = endX;
							}
							float b = centerY * -2.0f;
							// Solves the circle (X - cx)^2 + (Y - cy)^2 = r^2 for Y at this column
							// as Y^2 + bY + c = 0 with b = -2cy. For centre (100, 100) and r =
							// 120, column X = 100 gives a discriminant of 57600 and roots 220 and
							// -20; column X = -20 gives a discriminant of 0 and the single root
							// 100.
							float discriminant = b * b - 4 * (pointX * pointX + (centerY * centerY + centerX * centerX - radius * radius) - centerX * 2.0f * pointX);
							double negB = -b;
							double disc = discriminant;
							// When the discriminant is negative Math.sqrt returns NaN, and both
							// casts turn NaN into 0, so topY equals bottomY and the final else
							// branch runs.
							float topY = (int) ((Math.sqrt(disc) + negB) / 2.0);
							float bottomY = (int) ((negB - Math.sqrt(disc)) / 2.0);
							if (topY != bottomY && discriminant >= 0.0f) {
								wallpaperScene.addRingSprite(pointX, topY, centerX, centerY);
								wallpaperScene.addRingSprite(pointX, bottomY, centerX, centerY);
								placed += 2;
							} else if (topY == bottomY && discriminant == 0.0f) {
								wallpaperScene.addRingSprite(pointX, bottomY, centerX, centerY);
								placed++;
							} else {
								// A column that places nothing still moves the walk on.
								placed++;
							}
							AppConfig.touchRingShown = true;
						} while (!(pointX >= endX));
					}
				}
				// The scene scale is reset on every touch-down, with a small negative value when
				// the water effect is off.
				if (AppConfig.waterEnabled) {
					scene.scale = 0;
				} else {
					scene.scale = -0.09f;
				}
				break;

			case MotionEvent.ACTION_MOVE:
				switch (AppConfig.touchEffectIcon) {
					case R.drawable.bell:
						// The bell icon waits longer (390) than most effects (300). It spawns five
						// different sprites per pointer, ribbon, candy1, candy2, gift and bell.
						if (e >= 390) {
							scene.lastTick = threadTime;
							for (int i = 0; i < n; i++) {
								scene.spawnBurst(event.getX(i) + touchOffsetX, event.getY(i) + touchOffsetY, scene.assets.ribbon);
								scene.spawnBurst(event.getX(i) + touchOffsetX, event.getY(i) + touchOffsetY, scene.assets.candy1);
								scene.spawnBurst(event.getX(i) + touchOffsetX, event.getY(i) + touchOffsetY, scene.assets.candy2);
								scene.spawnBurst(event.getX(i) + touchOffsetX, event.getY(i) + touchOffsetY, scene.assets.gift);
								scene.spawnBurst(event.getX(i) + touchOffsetX, event.getY(i) + touchOffsetY, scene.assets.bell);
							}
						}
						break;
					case R.drawable.redtim:
						if (e >= 300) {
							scene.lastTick = threadTime;
							for (int i = 0; i < n; i++) {
								scene.spawnBurst(event.getX(i) + touchOffsetX, event.getY(i) + touchOffsetY, scene.assets.redTim);
							}
						}
						break;
					case R.drawable.snow:
						if (e >= 300) {
							scene.lastTick = threadTime;
							for (int i = 0; i < n; i++) {
								scene.spawnBurst(event.getX(i) + touchOffsetX, event.getY(i) + touchOffsetY, scene.assets.snow);
							}
						}
						break;
					case R.drawable.tim2:
						if (e >= 300) {
							scene.lastTick = threadTime;
							for (int i = 0; i < n; i++) {
								scene.spawnBurst(event.getX(i) + touchOffsetX,
										event.getY(i) + touchOffsetY,
										scene.assets.tim2);
							}
						}
						break;
					case R.drawable.star:
						if (e >= 300) {
							scene.lastTick = threadTime;
							for (int i = 0; i < n; i++) {
								scene.spawnBurst(event.getX(i) + touchOffsetX, event.getY(i) + touchOffsetY, scene.assets.star);
							}
						}
						break;
					case R.drawable.flower_lotus:
						if (e >= 300) {
							scene.lastTick = threadTime;
							for (int i = 0; i < n; i++) {
								scene.spawnBurst(event.getX(i) + touchOffsetX, event.getY(i) + touchOffsetY, scene.assets.flowerLotus);
							}
						}
						break;
					case R.drawable.flower_orchid:
						if (e >= 300) {
							scene.lastTick = threadTime;
							for (int i = 0; i < n; i++) {
								scene.spawnBurst(event.getX(i) + touchOffsetX, event.getY(i) + touchOffsetY, scene.assets.flowerOrchid);
							}
						}
						break;
					case R.drawable.flower_apricot:
						if (e >= 300) {
							scene.lastTick = threadTime;
							for (int i = 0; i < n; i++) {
								scene.spawnBurst(event.getX(i) + touchOffsetX, event.getY(i) + touchOffsetY, scene.assets.flowerApricot);
							}
						}
						break;
					case R.drawable.flower_daisy:
						if (e >= 300) {
							scene.lastTick = threadTime;
							for (int i = 0; i < n; i++) {
								scene.spawnBurst(event.getX(i) + touchOffsetX, event.getY(i) + touchOffsetY, scene.assets.flowerDaisy);
							}
						}
						break;
					case R.drawable.flower_sakura:
						if (e >= 300) {
							scene.lastTick = threadTime;
							for (int i = 0; i < n; i++) {
								scene.spawnBurst(event.getX(i) + touchOffsetX, event.getY(i) + touchOffsetY, scene.assets.flowerSakura);
							}
						}
						break;
					case R.drawable.leaf:
						if (e >= 300) {
							scene.lastTick = threadTime;
							for (int i = 0; i < n; i++) {
								scene.spawnBurst(event.getX(i) + touchOffsetX, event.getY(i) + touchOffsetY, scene.assets.leaf);
							}
						}
						break;

					case R.drawable.star_rorate:
						if (e >= 300) {
							scene.lastTick = threadTime;
							for (int i = 0; i < n; i++) {
								WallpaperScene wallpaperScene = scene;
								float x = event.getX(i) + touchOffsetX;
								float y = event.getY(i) + touchOffsetY;
								// Each star gets its own copy of the texture region and is placed
								// 50 pixels up and to the left of the pointer.
								Sprite star = new Sprite(x - 50.0f, y - 50.0f, wallpaperScene.assets.star.deepCopy(),
										wallpaperScene.engine.bufferManager);
								star.color.set(AppConfig.touchColor);
								star.applyColor();
								star.setScale(AppConfig.zoomFactor);
								wallpaperScene.scene.attachChild(star);
								// Moves the star from y to y plus a random value from
								// randomInRange(0, 1), running alongside the looping animation.
								ScaleTween drift = new ScaleTween(wallpaperScene, y, AppConfig.randomInRange(0, 1) + y, star);
								RotateAnimation pulse = new RotateAnimation(0, 1.0f, 0.0f, 1.0f);
								PositionTween finishListener = new PositionTween(wallpaperScene, star);
								SequenceAnimation pulseWithListener = new SequenceAnimation(pulse, finishListener);
								RotateAnimation rotation = new RotateAnimation(1, 2.0f, 0.0f, 360.0f);
								// Runs the 0 to 360 rotation and the pulse-then-PositionTween
								// sequence together; LoopAnimation repeats the pair.
								ParallelAnimation spin = new ParallelAnimation(rotation, pulseWithListener);
								star.registerModifier(new LoopAnimation(spin));
								star.registerModifier(drift);
							}
						}
						break;

					case R.drawable.butterfly:
						// Uses a 350 threshold, so with one finger a new pair appears at most
						// every 175 ms.
						if (e >= 350) {
							scene.lastTick = threadTime;
							for (int i = 0; i < n; i++) {
								WallpaperScene wallpaperScene = scene;
								float x =  event.getX(i) + touchOffsetX;
								float y =  event.getY(i) + touchOffsetY;

								// The float counter runs exactly twice, creating one sprite from
								// butterflyA and one from butterflyB at the same point.
								for (float k = 0; k < 2; k++) {
									AnimatedSprite sprite = null;

									if (k == 0) {
										sprite = new AnimatedSprite(x, y, wallpaperScene.assets.butterflyA.deepCopy(), wallpaperScene.engine.bufferManager);
									}

									if (k == 1) {
										sprite = new AnimatedSprite(x, y, wallpaperScene.assets.butterflyB.deepCopy(), wallpaperScene.engine.bufferManager);
									}

									if (sprite != null) {
										sprite.animate(AppConfig.delayMillis);
										sprite.setScale(AppConfig.zoomFactor * 0.65f);
										try {
											wallpaperScene.scene.attachChild(sprite);
											// Picks a target up to 100 pixels past the right and
											// bottom edges; ModeTween moves the sprite there from
											// its current position over 1.5.
											int randomX = AppConfig.randomInRange(0, (int) (wallpaperScene.screenWidth + 100));
											int randomY = AppConfig.randomInRange(0, (int) (wallpaperScene.screenHeight + 100));
											sprite.registerModifier(new ModeTween(wallpaperScene, 1.5f, sprite.x, randomX, sprite.y, randomY, sprite, 2));

										} catch (Exception e1) {
											e1.printStackTrace();
										}
									}
								}
							}
						}
						break;
					case R.drawable.firefly: {
						if (e >= 270) {
							scene.lastTick = threadTime;
							for (int i = 0; i < n; i++) {
								// Alternates colour by pointer index, so three fingers get yellow,
								// blue, yellow.
								if ((i % 2) == 0) {
									scene.spawnSpinner(event.getX(i) + touchOffsetX, event.getY(i) + touchOffsetY, scene.assets.yellowFirefly);
								} else {
									scene.spawnSpinner(event.getX(i) + touchOffsetX, event.getY(i) + touchOffsetY, scene.assets.blueFirefly);
								}
							}
						}
						break;
					}
				}

				if (orientation == 1) {
					ImageLoader iBackgroundWallpaper = scrollController;
					float x = event.getX();
					// Nothing moves until a drag from offsetX passes a third of baseWidth, which
					// is the screen width, for example 240 pixels on a 720-pixel screen. After
					// that needsRedraw stays true, and each move shifts the sprite by the change
					// since the last step because offsetX is reset after every shift.
					if (x >= iBackgroundWallpaper.offsetX) {
						float delta2 = x - iBackgroundWallpaper.offsetX;
						if (delta2 > (iBackgroundWallpaper.baseWidth / 3)) {
							iBackgroundWallpaper.needsRedraw = true;
						}
						if (iBackgroundWallpaper.needsRedraw) {
							// Stops a rightward pan once the image's left edge would pass x = 0; a
							// move that would overshoot changes neither the position nor offsetX.
							if (iBackgroundWallpaper.sprite.x + delta2 <= 0) {
								iBackgroundWallpaper.sprite.setPosition(iBackgroundWallpaper.sprite.x + delta2, iBackgroundWallpaper.sprite.y);
								iBackgroundWallpaper.offsetX = x;
							}
						}
					} else if (x < iBackgroundWallpaper.offsetX) {
						float delta3 = -x + iBackgroundWallpaper.offsetX;
						if (delta3 > (iBackgroundWallpaper.baseWidth / 3)) {
							iBackgroundWallpaper.needsRedraw = true;
						}
						if (iBackgroundWallpaper.needsRedraw) {
							// Keeps the image's right edge past the screen's right edge: with a
							// 1440-pixel image on a 720-pixel screen, x must stay above -720.
							if (iBackgroundWallpaper.sprite.x - delta3 > -(iBackgroundWallpaper.sprite.width - iBackgroundWallpaper.baseWidth)) {
								iBackgroundWallpaper.sprite.setPosition(iBackgroundWallpaper.sprite.x - delta3, iBackgroundWallpaper.sprite.y);
								iBackgroundWallpaper.offsetX = x;
							}
						}
					}
					if (iBackgroundWallpaper.scaleMode == 1) {
						// Stores the image's current x under its image name so the pan position is
						// kept in preferences.
						PreferenceManager.getInstance().putInt(iBackgroundWallpaper.imageName, (int) iBackgroundWallpaper.sprite.x);
					}
				}


				break;

		}
	}

	// The wallpaper's start, asked for by the host's onCreateEngine before createResources: the
	// camera, the engine and the GL renderer, sized from the screen (baseHeight is its width).
	@Override
	public final void onCreateGame() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The width goes into baseHeight and the height into baseWidth, so the camera below is
		// built as (0, 0, width, height).
		baseHeight = metrics.widthPixels;
		baseWidth = metrics.heightPixels;
		orientation = getResources().getConfiguration().orientation;
		camera = new SceneContext(0, 0, baseHeight, baseWidth);
		// The engine and the static sharedRenderer point to the same renderer, which the GL-side
		// renderer on the next line wraps.
		engine = sharedRenderer = new WallpaperRenderer(this, new RenderOptions(camera), 30);
		renderer = new wallpaper.WallpaperRenderer(sharedRenderer, new SurfaceConfig(), this);
	}

	public final void createResources(CreateSceneCallback sceneCreateData) {

		// Starts settings loading on the thread pool when they are not loaded yet; this method
		// does not wait for that task.
		if (!AppSettings.getInstance().loaded) {
			BackgroundTask loadTask = new BackgroundTask(this, 0);
			loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}

		instance = this;
		mainScene = new Scene();
		mainScene.touchListener = this;
		mainScene.touchEnabled = true;
		mainScene.updateEnabled = true;
		mainScene.drawEnabled = true;
		mainScene.backgroundEnabled = true;
		/*-- Create Resources --*/

		TextureRegionFactory.setAssetBasePath("picture/");
		scrollController = new ImageLoader(this, mainScene, this.engine);
		// Swaps the names back, so scrollController.baseWidth holds the screen width and
		// baseHeight the screen height.
		scrollController.baseHeight = baseWidth;
		scrollController.baseWidth = baseHeight;
		scrollController.scaleMode = orientation;

		WallpaperScene scene = new WallpaperScene();

		scene.assets = new WallpaperAssets();
		scene.currentEffect = "p1";
		scene.slot1Falling = null;
		scene.slot2Falling = null;
		scene.slot3Falling = null;
		scene.slot4Falling = null;

		scene.leftSprites = new AnimatedSprite[5];
		scene.rightSprites = new AnimatedSprite[5];
		scene.starSprites = new ArrayList<>();

		scene.flakeSprites = new ArrayList<>();
		scene.particles = new ArrayList<>();

		scene.effectRunning = false;
		scene.lastTime = 0;
		scene.lastTick = 0;
		// stepDistance must be set before the arc segments below, which read it. Even and odd each
		// split 0 to 10 into quarters whose angles chain end to start.
		scene.stepDistance = 10.0f;

		scene.evenScale = new AngleRange(0, 90f);
		// The end of this first segment is the literal 2.5, which equals stepDistance * 0.25 only
		// while stepDistance is 10.
		scene.evenSpinA = new ArcSegment(0, 2.5f, 0, -180);
		scene.evenSpinB = new ArcSegment(scene.stepDistance * 0.25f, scene.stepDistance * 0.50f, -180, 90);
		scene.evenSpinC = new ArcSegment(scene.stepDistance * 0.50f, scene.stepDistance * 0.75f, 90, 0);
		scene.evenSpinD = new ArcSegment(scene.stepDistance * 0.75f, scene.stepDistance * 1f, 0, -90);

		scene.oddScale = new AngleRange(90f, 0);
		scene.oddSpinA = new ArcSegment(0, scene.stepDistance * 0.25f, 0, 220f);
		scene.oddSpinB = new ArcSegment(scene.stepDistance * 0.25f, scene.stepDistance * 0.50f, 220f, 90);
		scene.oddSpinC = new ArcSegment(scene.stepDistance * 0.50f, scene.stepDistance * 0.75f, 90, 180f);
		scene.oddSpinD = new ArcSegment(scene.stepDistance * 0.75f, scene.stepDistance * 1f, 180f, 0);

		scene.host = this;
		scene.engine = this.engine;

		// Shader
		RippleShaderProgram shader = new RippleShaderProgram(
				"uniform mat4 u_modelViewProjectionMatrix;\n" +
						"attribute vec4 a_position;\n" +
						"attribute vec2 a_textureCoordinates;\n" +
						"varying vec2 v_textureCoordinates;\n" +
						"void main() {\n" +
						"\tv_textureCoordinates = a_textureCoordinates;\n" +
						"\tgl_Position = u_modelViewProjectionMatrix * a_position;\n" +
						"}",

				"precision lowp float;\n" +
						"uniform lowp sampler2D u_texture_0;\n" +
						"varying mediump vec2 v_textureCoordinates;\n" +
						"uniform vec2 center;\n" +
						"uniform float time;\n" +
						"const vec3 params = vec3(10.0, 0.8, 0.1);\n" +
						"void main()    \n" +
						"{              \n" +
						"   mediump vec2 texCoord = v_textureCoordinates;\n" +
						"   float distance = distance(texCoord, center);\n" +
						"   if ( (distance <= (time + params.z)) && (distance >= (time - params.z)) )\n" +
						"   {\n" +
						"       float diff = (distance - time);\n" +
						"       float powDiff = 1.0 - pow(abs(diff*params.x), params.y);\n" +
						"       float diffTime = diff  * powDiff;\n" +
						"       vec2 diffUV = normalize(texCoord - center);\n" +
						"       texCoord = texCoord + (diffUV * diffTime);\n" +
						"   }\n" +
						"   gl_FragColor = texture2D(u_texture_0, texCoord);\n" +
						"}      \n");
		// -1 is GL's value for a uniform location that has not been found; loadProgram runs on the
		// program further down.
		shader.timeLocation = -1;
		shader.mvpLocation = -1;
		shader.textureLocation = -1;
		scene.program = shader;
		scene.theme = scrollController;
		// Both screen sizes come from scrollController, so screenWidth is the pixel width used to
		// bound butterfly targets.
		scene.screenWidth = scrollController.baseWidth;
		scene.screenHeight = scrollController.baseHeight;

		scene.scene = mainScene;

		EffectTimer timer = new EffectTimer();
		// The timer holds both the drawable scene and the WallpaperScene.
		timer.target = scene.scene;
		timer.owner = scene;
		scene.timer = timer;

		WallpaperAssets assets = scene.assets;

		// Textures are created only while the assets object has no engine; setting engine first
		// marks them as loaded. Each atlas is sized from its own picture, so it holds exactly that
		// one image.
		if (assets.engine == null) {
			assets.context = this;
			assets.engine = this.engine;

			BitmapSize redtim = assets.pictureSize("redtim.png");
			TextureAtlas as = new TextureAtlas(assets.engine.textureManager, redtim.width, redtim.height, TextureOptions.SMOOTH);
			assets.redTim = TextureRegionFactory.createFromAsset(as, this, "redtim.png");
			// SMOOTH atlases are loaded through the texture manager, while DEFAULT atlases further
			// down call load() on themselves.
			assets.engine.textureManager.load(as);

			BitmapSize yellow_firefly = assets.pictureSize("yellow_firefly.png");
			TextureAtlas as2 = new TextureAtlas(assets.engine.textureManager, yellow_firefly.width, yellow_firefly.height, TextureOptions.SMOOTH);
			assets.yellowFirefly = TextureRegionFactory.createFromAsset(as2, this, "yellow_firefly.png");
			assets.engine.textureManager.load(as2);

			BitmapSize blue_firefly = assets.pictureSize("blue_firefly.png");
			TextureAtlas as3 = new TextureAtlas(assets.engine.textureManager, blue_firefly.width, blue_firefly.height, TextureOptions.SMOOTH);
			assets.blueFirefly = TextureRegionFactory.createFromAsset(as3, this, "blue_firefly.png");
			assets.engine.textureManager.load(as3);

			BitmapSize button_music = assets.pictureSize("button_music.png");
			BuildableTextureAtlas btnMusic = new BuildableTextureAtlas(assets.engine.textureManager, button_music.width, button_music.height, TextureOptions.DEFAULT);
			// Tiled images are cut into the given number of tiles: 2 for the music button and 3
			// for each butterfly sheet. A BuildableTextureAtlas must be built before it is loaded.
			assets.musicButton = TextureRegionFactory.createTiledFromAsset(btnMusic, this, "button_music.png", 2);
			try {
				btnMusic.build(new AtlasBuilder());
			} catch (TextureAtlasBuilderException e) {
				e.printStackTrace();
			}
			btnMusic.load();

			BitmapSize buoma = assets.pictureSize("buoma.png");
			BuildableTextureAtlas buoma2 = new BuildableTextureAtlas(assets.engine.textureManager, buoma.width, buoma.height, TextureOptions.DEFAULT);
			assets.butterflyA = TextureRegionFactory.createTiledFromAsset(buoma2, this, "buoma.png", 3);
			try {
				buoma2.build(new AtlasBuilder());
			} catch (TextureAtlasBuilderException e) {
				e.printStackTrace();
			}
			buoma2.load();

			BitmapSize buomb = assets.pictureSize("buomb.png");
			BuildableTextureAtlas buomb2 = new BuildableTextureAtlas(assets.engine.textureManager, buomb.width, buomb.height, TextureOptions.DEFAULT);
			assets.butterflyB = TextureRegionFactory.createTiledFromAsset(buomb2, this, "buomb.png", 3);
			try {
				buomb2.build(new AtlasBuilder());
			} catch (TextureAtlasBuilderException e) {
				e.printStackTrace();
			}
			buomb2.load();

			BitmapSize snow = assets.pictureSize("snow.png");
			TextureAtlas as4 = new TextureAtlas(assets.engine.textureManager, snow.width, snow.height, TextureOptions.DEFAULT);
			assets.snow = TextureRegionFactory.createFromAsset(as4, this, "snow.png");
			as4.load();

			BitmapSize star = assets.pictureSize("star.png");
			TextureAtlas as5 = new TextureAtlas(assets.engine.textureManager, star.width, star.height, TextureOptions.DEFAULT);
			assets.star = TextureRegionFactory.createFromAsset(as5, this, "star.png");
			as5.load();

			BitmapSize tim2 = assets.pictureSize("tim2.png");
			TextureAtlas as6 = new TextureAtlas(assets.engine.textureManager, tim2.width, tim2.height, TextureOptions.DEFAULT);
			assets.tim2 = TextureRegionFactory.createFromAsset(as6, this, "tim2.png");
			as6.load();

			BitmapSize flower_orchid = assets.pictureSize("flower_orchid.png");
			TextureAtlas as7 = new TextureAtlas(assets.engine.textureManager, flower_orchid.width, flower_orchid.height, TextureOptions.DEFAULT);
			assets.flowerOrchid = TextureRegionFactory.createFromAsset(as7, this, "flower_orchid.png");
			as7.load();

			BitmapSize flower_lotus = assets.pictureSize("flower_lotus.png");
			TextureAtlas as8 = new TextureAtlas(assets.engine.textureManager, flower_lotus.width, flower_lotus.height, TextureOptions.DEFAULT);
			assets.flowerLotus = TextureRegionFactory.createFromAsset(as8, this, "flower_lotus.png");
			as8.load();

			BitmapSize flower_apricot = assets.pictureSize("flower_apricot.png");
			TextureAtlas as9 = new TextureAtlas(assets.engine.textureManager, flower_apricot.width, flower_apricot.height, TextureOptions.DEFAULT);
			assets.flowerApricot = TextureRegionFactory.createFromAsset(as9, this, "flower_apricot.png");
			as9.load();

			BitmapSize flower_daisy = assets.pictureSize("flower_daisy.png");
			TextureAtlas as10 = new TextureAtlas(assets.engine.textureManager, flower_daisy.width, flower_daisy.height, TextureOptions.DEFAULT);
			assets.flowerDaisy = TextureRegionFactory.createFromAsset(as10, this, "flower_daisy.png");
			as10.load();

			BitmapSize flower_sakura = assets.pictureSize("flower_sakura.png");
			TextureAtlas as11 = new TextureAtlas(assets.engine.textureManager, flower_sakura.width, flower_sakura.height, TextureOptions.DEFAULT);
			assets.flowerSakura = TextureRegionFactory.createFromAsset(as11, this, "flower_sakura.png");
			as11.load();

			BitmapSize leaf = assets.pictureSize("leaf.png");
			TextureAtlas as12 = new TextureAtlas(assets.engine.textureManager, leaf.width, leaf.height, TextureOptions.DEFAULT);
			assets.leaf = TextureRegionFactory.createFromAsset(as12, this, "leaf.png");
			as12.load();

			// Must be set before the font path below is built from assetBasePath.
			FontFactory.setAssetBasePath("fonts/");

			Font font = new Font(assets.engine.fontManager, new TextureAtlas(assets.engine.textureManager, BitmapFormat.RGBA_8888, TextureOptions.DEFAULT), Typeface.createFromAsset(this.getAssets(), FontFactory.assetBasePath + "HelveticaNeue_Med.ttf"));
			assets.font = font;
			font.texture.load();

			// Adds the font to the font manager's list while holding the manager's lock.
			synchronized (font.manager) {
				((ArrayList) font.manager.fonts).add(font);
			}

			BitmapSize ribbon = assets.pictureSize("ribbon.png");
			TextureAtlas as13 = new TextureAtlas(assets.engine.textureManager, ribbon.width, ribbon.height, TextureOptions.DEFAULT);
			assets.ribbon = TextureRegionFactory.createFromAsset(as13, this, "ribbon.png");
			as13.load();

			BitmapSize candy1 = assets.pictureSize("candy_1.png");
			TextureAtlas as14 = new TextureAtlas(assets.engine.textureManager, candy1.width, candy1.height, TextureOptions.DEFAULT);
			assets.candy1 = TextureRegionFactory.createFromAsset(as14, this, "candy_1.png");
			as14.load();

			BitmapSize candy2 = assets.pictureSize("candy_2.png");
			TextureAtlas as15 = new TextureAtlas(assets.engine.textureManager, candy2.width, candy2.height, TextureOptions.DEFAULT);
			assets.candy2 = TextureRegionFactory.createFromAsset(as15, this, "candy_2.png");
			as15.load();

			BitmapSize gift = assets.pictureSize("gift.png");
			TextureAtlas as16 = new TextureAtlas(assets.engine.textureManager, gift.width, gift.height, TextureOptions.DEFAULT);
			assets.gift = TextureRegionFactory.createFromAsset(as16, this, "gift.png");
			as16.load();

			BitmapSize bell = assets.pictureSize("bell.png");
			TextureAtlas as17 = new TextureAtlas(assets.engine.textureManager, bell.width, bell.height, TextureOptions.DEFAULT);
			assets.bell = TextureRegionFactory.createFromAsset(as17, this, "bell.png");
			as17.load();
		}

		// The field gets the scene only after its textures and timer are ready; the touch, sensor
		// and resume handlers all read this field.
		this.scene = scene;
		// Loads the current wallpaper picture into the scene before the shader program is loaded
		// and the scene is handed on.
		scene.onCallEffect(AppConfig.wallpaperImage);

		this.engine.shaderManager.loadProgram(this.scene.program);

		try {
			// Hands on to populateScene, which in turn calls gameCreated, so any failure in the
			// later steps lands in this catch and is logged. A service that is not a
			// WallpaperService fails the cast and is logged the same way.
			EngineLog.debug(sceneCreateData.service.getClass().getSimpleName() + ".onCreateScene @(Thread: '" + Thread.currentThread().getName() + "')");
			((WallpaperService) sceneCreateData.service).populateScene(sceneCreateData.next);
		} catch (Throwable th) {
			EngineLog.error(sceneCreateData.service.getClass().getSimpleName() + ".onCreateScene failed. @(Thread: '" + Thread.currentThread().getName() + "')", th);
		}
	}

	public final void populateScene(PopulateSceneCallback callback) {

		SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		Objects.requireNonNull(sensorManager);
		// The last argument is the sampling period in microseconds, so readings are asked for
		// about every 100 ms.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), 100000);


		// The engine draws and updates mainScene from this point.
		callback.service.engine.scene = mainScene;
		try {
			EngineLog.debug(callback.service.getClass().getSimpleName() + ".onPopulateScene @(Thread: '" + Thread.currentThread().getName() + "')");
			((WallpaperService) callback.service).gameCreated(callback.next);
		} catch (Throwable th) {
			EngineLog.error(callback.service.getClass().getSimpleName() + ".onPopulateScene failed. @(Thread: '" + Thread.currentThread().getName() + "')", th);
		}
	}

	public final void gameCreated(GameCreatedCallback callback) {
		try {
			EngineLog.debug(callback.service.getClass().getSimpleName() + ".onGameCreated @(Thread: '" + Thread.currentThread().getName() + "')");
			callback.service.notifyGameCreated();
		} catch (Throwable th) {
			EngineLog.error(callback.service.getClass().getSimpleName() + ".onGameCreated failed. @(Thread: '" + Thread.currentThread().getName() + "')", th);
		}
		// Runs outside the try, so the game resumes even if notifyGameCreated throws.
		callback.service.resumeGame();
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {

		// Accuracy changes are only logged.
		Log.d("mira debug", "shake detected onAccuracyChanged");
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// Clones the values before reading them.
			float[] values = event.values.clone();
			float x = values[0];
			float y = values[1];
			// Multiplying by 0.010398211 divides the squared magnitude by g squared, giving
			// in-plane acceleration in g. For x = y = 15, (225 + 225) × 0.010398 ≈ 4.68, whose
			// square root ≈ 2.16 counts as a shake.
			double sqrt = Math.sqrt((y * y + x * x) * 0.010398211f);
			long currentTimeMillis = System.currentTimeMillis();
			WallpaperScene sc = scene;
			long currentTimeMillis2 = sc.lastTime;

			// Readings are checked at most once per 150 ms, and lastTime moves forward whether or
			// not a shake is found.
			if (currentTimeMillis - currentTimeMillis2 > 150) {
				if (currentTimeMillis - currentTimeMillis2 > 150) {
					sc.lastTime = currentTimeMillis;

					// A shake needs more than 2 g in the device plane. It advances to the next
					// wallpaper picture only when the shake sensor setting is on.
					if (sqrt > 2d) {
						Log.d("mira debug", "shake detected");
						if (AppConfig.sensorEnabled) {
							// Stores the next picture name back into AppConfig before the theme
							// loads it, so the following shake advances from the new picture.
							scene.theme.loadImage(AppConfig.wallpaperImage = AppConfig.nextWallpaperImage(AppConfig.wallpaperImage));
						}

					}
				}
			}
		}
	}

	@Override
	public final void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		// Zoom is the start-up screen width (held in baseHeight and not updated on rotation) over
		// referenceWidth, capped at 3.5, so a ratio of 4.2 becomes 3.5.
		if ((AppConfig.zoomFactor = baseHeight / AppConfig.referenceWidth) > 3.5) {
			AppConfig.zoomFactor = 3.5f;
		}
		try {
			// Any exception here, including a null scene before createResources, is printed, and
			// the orientation fields then keep their old values.
			this.orientation = this.scene.theme.scaleMode = config.orientation;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onDestroy() {
		instance = null;
		((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
		super.onDestroy();
	}
}
