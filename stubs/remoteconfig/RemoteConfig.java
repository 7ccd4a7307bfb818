// Stand-in for Firebase Remote Config: no server, so a fetch completes with the defaults and values read from them.
package remoteconfig;

import android.content.Context;

import firebase.CoreApp;
import tasks.TaskImpl;

public final class RemoteConfig {
    private static RemoteConfig instance;
    public final Context context;
    public final ConfigCache defaultsCache = new ConfigCache();

    private RemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) instance = new RemoteConfig(CoreApp.getDefault().context);
        return instance;
    }

    /** Completes with the config now in force: the defaults. */
    public TaskImpl fetch() {
        TaskImpl task = new TaskImpl();
        task.setResult(defaultsCache.snapshot);
        return task;
    }

    public String getString(String key) {
        ConfigSnapshot config = defaultsCache.snapshot;
        return config == null ? "" : config.configs.optString(key, "");
    }
}
