package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanedor.jesus.application.QUANEDORApplication;

/**
 * The app's saved settings, kept in one SharedPreferences file of the application.
 */
public final class PreferenceManager {
    private static PreferenceManager instance;
    private final Context context;
    public final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        this.context = context;
        // Same file name Android uses for default shared preferences, so values written here are
        // read through either.
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Follows the current application, so a new application (as in each test) gets its own file. */
    public static synchronized PreferenceManager getInstance() {
        // Compared by identity: any context other than the current application instance rebuilds
        // the manager. Synchronized so two callers don't each build one.
        if (instance == null || instance.context != QUANEDORApplication.instance) {
            instance = new PreferenceManager(QUANEDORApplication.instance);
        }
        return instance;
    }

    /**
     * Each put uses apply(): memory is updated at once and disk later; no result reports a failed
     * write.
     */
    public static void putString(String key, String value) {
        getInstance().preferences.edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        getInstance().preferences.edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        getInstance().preferences.edit().putBoolean(key, value).apply();
    }
}
