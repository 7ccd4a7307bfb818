// Stand-in for Remote Config's config cache: holds the last config put into it.
package remoteconfig;

import tasks.TaskImpl;

public final class ConfigCache {
    public volatile ConfigSnapshot snapshot;

    public TaskImpl put(ConfigSnapshot config) {
        snapshot = config;
        TaskImpl task = new TaskImpl();
        task.setResult(config);
        return task;
    }
}
