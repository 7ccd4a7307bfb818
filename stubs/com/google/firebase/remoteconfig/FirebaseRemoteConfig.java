// Stand-in for Firebase Remote Config: no server here, so the server's values are the system properties named
// "remoteconfig.<key>" (a run passes them as -D, a test sets them); a fetch puts them in force over the defaults.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import tasks.TaskImpl;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final String SERVER_PREFIX = "remoteconfig.";
    private static FirebaseRemoteConfig instance;
    public final Context context;
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    private volatile Map<String, String> fetched = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    /** Completes once the server's values are in force. */
    public TaskImpl fetch() {
        Map<String, String> values = new HashMap<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(SERVER_PREFIX)) values.put(name.substring(SERVER_PREFIX.length()), System.getProperty(name));
        }
        // Values count at once, while Firebase's fetch needs activate() first.
        fetched = values;
        TaskImpl task = new TaskImpl();
        task.setResult(values);
        return task;
    }

    /** The fetched value, else the default, else "". */
    public String getString(String key) {
        String value = fetched.get(key);
        if (value != null) return value;
        ConfigContainer defaults = defaultConfigsCache.container;
        return defaults == null ? "" : defaults.configs.optString(key, "");
    }
}
