package androidx.emoji2.text;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanedor.jesus.WallpaperService;
import com.quanedor.jesus.application.QUANEDORApplication;

import java.util.ArrayList;

import animation.AnimationConfig;
import app.push.AppConfig;
import prefs.PreferenceManager;
import prefs.SettingKeys;
import scene.Scene;
import timing.EffectTimer;

/**
 * The app's settings and state singleton: the open count, the loaded flag, the white list, the
 * pinned apps and the registered activities; it saves a setting by id and loads them all back.
 */
public final class AppSettings {
    /**
     * Rebuilt when QUANEDORApplication.instance changes, so it never keeps an earlier
     * application's context.
     */
    private static AppSettings instance;
    private final Context application;

    /** How many times the app has been opened; starts from the saved OPEN_TIMES. */
    public int openCount;
    /** Set once the saved settings have been loaded into AppConfig. */
    public boolean loaded;
    /** Apps (model.AppInfo) that the more-apps list shows first, in this order. */
    public final ArrayList pinnedApps = new ArrayList();
    /** Activities registered while they are open. */
    public final ArrayList openActivities = new ArrayList();

    private AppSettings() {
        this.application = QUANEDORApplication.instance;
        // Read once, when the instance is built.
        this.openCount = PreferenceManager.getInstance().preferences.getInt("OPEN_TIMES", 0);
    }

    /** One per application (a new application, as in each test, starts from the saved state). */
    public static synchronized AppSettings getInstance() {
        // Synchronized so that two threads cannot each build an instance on first use.
        if (instance == null || instance.application != QUANEDORApplication.instance) {
            instance = new AppSettings();
        }
        return instance;
    }

    /** The saved white list: the names of the pictures free to use, comma separated. */
    public static String getWhiteList() {
        return PreferenceManager.getInstance().preferences.getString("WHITE_LIST", "p1");
    }

    /** Reads the saved promo picture number into AppConfig.promoIndex. */
    public static void loadPromoIndex() {
        // The current AppConfig.promoIndex is the fallback, so it stays unchanged when nothing is
        // saved.
        AppConfig.promoIndex = PreferenceManager.getInstance().preferences.getInt("CURRENTPROMOIMAGE", AppConfig.promoIndex);
    }

    /** Records the picked picture as the lock-screen (0) or the wallpaper picture (1) and saves it. */
    public final void saveImage(String key, int which) {
        // Only 0 means the lock screen; every other value sets the wallpaper picture.
        if (which == 0) {
            AppConfig.lockScreenImage = key;
            saveSetting(SettingKeys.LOCKSCREEN_IMAGE);
        } else {
            AppConfig.wallpaperImage = key;
            saveSetting(SettingKeys.WALLPAPER_IMAGE);
        }
    }

    /**
     * Saves the setting with this id from AppConfig under SettingKeys.keyFor(id); a running
     * wallpaper follows a new butterfly number and new auto-change minutes.
     */
    public final void saveSetting(int id) {
        // Each case writes with the putter for its AppConfig field's type, and load reads with the
        // matching getter, so change both together.
        String key = SettingKeys.keyFor(id);
        switch (id) {
            case SettingKeys.WALLPAPER_IMAGE:
                PreferenceManager.putString(key, AppConfig.wallpaperImage);
                break;
            case SettingKeys.LOCKSCREEN_IMAGE:
                PreferenceManager.putString(key, AppConfig.lockScreenImage);
                break;
            case SettingKeys.BUTTERFLY_NUMBER:
                PreferenceManager.putInt(key, AppConfig.butterflyNumber);
                if (WallpaperService.instance != null) {
                    // Rebuilt at once so a running wallpaper shows the new number.
                    WallpaperService.instance.scene.respawnSprites();
                }
                break;
            case SettingKeys.AUTO_CHANGE_MINUTES:
                PreferenceManager.putInt(key, AppConfig.autoChangeMinutes);
                // A running auto-change timer restarts with the new minutes.
                if (WallpaperService.instance != null && AppConfig.autoChangeEnabled) {
                    EffectTimer timer = WallpaperService.instance.scene.timer;
                    ((Scene) timer.target).updateHandlers.remove(timer.handler);
                    WallpaperService.instance.scene.applyTimerEffect();
                }
                break;
            case SettingKeys.AUTO_CHANGE:
                PreferenceManager.putBoolean(key, AppConfig.autoChangeEnabled);
                break;
            case SettingKeys.WATER:
                PreferenceManager.putBoolean(key, AppConfig.waterEnabled);
                break;
            case SettingKeys.BUTTERFLIES:
                PreferenceManager.putBoolean(key, AppConfig.butterfliesEnabled);
                break;
            case SettingKeys.FIREFLIES:
                PreferenceManager.putBoolean(key, AppConfig.firefliesEnabled);
                break;
            case SettingKeys.FLOAT_STARS:
                PreferenceManager.putBoolean(key, AppConfig.floatStarsEnabled);
                break;
            case SettingKeys.PARTICLES:
                PreferenceManager.putBoolean(key, AppConfig.animateFlowers);
                break;
            case SettingKeys.SENSOR:
                PreferenceManager.putBoolean(key, AppConfig.sensorEnabled);
                break;
            case SettingKeys.TOUCH_EFFECT:
                PreferenceManager.putInt(key, AppConfig.touchEffectIcon);
                break;
            // An unknown id saves nothing.
            default:
                break;
        }
    }

    /** Loads the saved settings into AppConfig and sets the loaded flag. */
    public final void load() {
        SharedPreferences saved = PreferenceManager.getInstance().preferences;
        // Every read falls back to the value AppConfig already holds, so a key that was never
        // saved keeps the built-in default.
        AppConfig.wallpaperImage = saved.getString(SettingKeys.keyFor(SettingKeys.WALLPAPER_IMAGE), AppConfig.wallpaperImage);
        AppConfig.lockScreenImage = saved.getString(SettingKeys.keyFor(SettingKeys.LOCKSCREEN_IMAGE), AppConfig.lockScreenImage);
        AppConfig.butterflyNumber = saved.getInt(SettingKeys.keyFor(SettingKeys.BUTTERFLY_NUMBER), AppConfig.butterflyNumber);
        AppConfig.autoChangeMinutes = saved.getInt(SettingKeys.keyFor(SettingKeys.AUTO_CHANGE_MINUTES), AppConfig.autoChangeMinutes);
        AppConfig.autoChangeEnabled = saved.getBoolean(SettingKeys.keyFor(SettingKeys.AUTO_CHANGE), AppConfig.autoChangeEnabled);
        AppConfig.waterEnabled = saved.getBoolean(SettingKeys.keyFor(SettingKeys.WATER), AppConfig.waterEnabled);
        AppConfig.butterfliesEnabled = saved.getBoolean(SettingKeys.keyFor(SettingKeys.BUTTERFLIES), AppConfig.butterfliesEnabled);
        AppConfig.firefliesEnabled = saved.getBoolean(SettingKeys.keyFor(SettingKeys.FIREFLIES), AppConfig.firefliesEnabled);
        AppConfig.floatStarsEnabled = saved.getBoolean(SettingKeys.keyFor(SettingKeys.FLOAT_STARS), AppConfig.floatStarsEnabled);
        AppConfig.animateFlowers = saved.getBoolean(SettingKeys.keyFor(SettingKeys.PARTICLES), AppConfig.animateFlowers);
        AppConfig.sensorEnabled = saved.getBoolean(SettingKeys.keyFor(SettingKeys.SENSOR), AppConfig.sensorEnabled);
        AppConfig.touchEffectIcon = saved.getInt(SettingKeys.keyFor(SettingKeys.TOUCH_EFFECT), AppConfig.touchEffectIcon);
        // With no saved PARTICLE_MODE the current particleModes stay; a malformed one makes parse
        // throw before loaded is set.
        String particleModes = saved.getString("PARTICLE_MODE", null);
        if (particleModes != null) {
            AppConfig.particleModes = AnimationConfig.parse(particleModes);
        }
        loadPromoIndex();
        // Set last, so it is true only after every read above has succeeded.
        this.loaded = true;
    }
}
