/*
 * Maps each setting id to the SharedPreferences key it is stored under. AppSettings.load reads
 * values back with the same keys, so renaming a key here drops the value saved under the old one.
 */
package prefs;

/**
 * Ids of the settings saved one by one (AppSettings.saveSetting) and the keys they are saved under.
 */
public final class SettingKeys {
    /**
     * The ids skip 3 and 4; keyFor still answers for them through its default branch.
     */
    public static final int WALLPAPER_IMAGE = 1;
    public static final int LOCKSCREEN_IMAGE = 2;
    public static final int BUTTERFLY_NUMBER = 5;
    public static final int AUTO_CHANGE_MINUTES = 6;
    public static final int AUTO_CHANGE = 7;
    public static final int WATER = 8;
    public static final int BUTTERFLIES = 9;
    public static final int FIREFLIES = 10;
    public static final int FLOAT_STARS = 11;
    public static final int PARTICLES = 12;
    public static final int SENSOR = 13;
    public static final int TOUCH_EFFECT = 14;

    public static String keyFor(int id) {
        switch (id) {
            case WALLPAPER_IMAGE:
                return "WALLPAPERIMAGE";
            case LOCKSCREEN_IMAGE:
                return "LOCKSCREENIMAGE";
            case BUTTERFLY_NUMBER:
                return "BUTTERFLY_NUMBER";
            case AUTO_CHANGE_MINUTES:
                return "AUTO_CHANGE_MINUTES";
            case AUTO_CHANGE:
                return "IS_AUTO_CHANGE_BG";
            case WATER:
                return "IS_WATER_EFFECT";
            case BUTTERFLIES:
                return "IS_BUTTERFLY";
            case FIREFLIES:
                return "IS_FIREFLIES";
            case FLOAT_STARS:
                return "IS_FLOAT_STAR";
            case PARTICLES:
                return "IS_PARTICLE";
            case SENSOR:
                return "IS_SENSOR";
            case TOUCH_EFFECT:
                return "TOUCH_EFFECT";
            // An unknown id gets a made-up key, for example 3 gives "SETTING_3"; saveSetting
            // writes nothing for such an id anyway, since its switch has no case for it.
            default:
                return "SETTING_" + id;
        }
    }
}
