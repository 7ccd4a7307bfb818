// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

import java.util.List;

public class MeasurementService extends BaseComponent {
    public List<Runnable> pendingTasks;
    public RequestHelper requestHelper;
    public EventHelper eventHelper;
    public AppDataHelper appDataHelper;
    public UploadHelper uploadHelper;
    public AlarmHelper alarmHelper;
    public ClientHelper clientHelper;
    public ServiceBridge bridge;
    public AppMetadata metadata;
    public int initializedCount, expectedCount;
    public boolean initialized;

    public static void requireComponent(Object component) {
    }

    public void checkStarted() {
    }

    public BaseComponent getScheduler() {
        return null;
    }

    public void processPending() {
    }

    public ServiceSettings getSettings() {
        return null;
    }

    public void scheduleNext() {
    }
}
