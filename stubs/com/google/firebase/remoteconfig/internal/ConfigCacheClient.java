// Stand-in for Remote Config's ConfigCacheClient: holds the last config put into it.
package com.google.firebase.remoteconfig.internal;

import tasks.TaskImpl;

public final class ConfigCacheClient {
    public volatile ConfigContainer container;

    public TaskImpl put(ConfigContainer config) {
        container = config;
        TaskImpl task = new TaskImpl();
        task.setResult(config);
        return task;
    }
}
