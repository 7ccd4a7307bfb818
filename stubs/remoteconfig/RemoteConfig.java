// Stand-in for Firebase Remote Config: no server here, so the server's values are the system properties named
// "remoteconfig.<key>" (a run passes them as -D, a test sets them); a fetch puts them in force over the defaults.
package remoteconfig;

import android.content.Context;

import firebase.CoreApp;
import tasks.TaskImpl;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfig {
    private static final String SERVER_PREFIX = "remoteconfig.";
    private static RemoteConfig instance;
    public final Context context;
    public final ConfigCache defaultsCache = new ConfigCache();
    private volatile Map<String, String> fetched = new HashMap<>();

    private RemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) instance = new RemoteConfig(CoreApp.getDefault().context);
        return instance;
    }

    /** Completes once the server's values are in force. */
    public TaskImpl fetch() {
        Map<String, String> values = new HashMap<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(SERVER_PREFIX)) values.put(name.substring(SERVER_PREFIX.length()), System.getProperty(name));
        }
        fetched = values;
        TaskImpl task = new TaskImpl();
        task.setResult(values);
        return task;
    }

    /** The fetched value, else the default, else "". */
    public String getString(String key) {
        String value = fetched.get(key);
        if (value != null) return value;
        ConfigSnapshot defaults = defaultsCache.snapshot;
        return defaults == null ? "" : defaults.configs.optString(key, "");
    }
}
