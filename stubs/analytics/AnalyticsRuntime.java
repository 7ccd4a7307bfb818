// Compile-only stand-in for a Firebase measurement internal.
package analytics;

public class AnalyticsRuntime {
    public AnalyticsScheduler scheduler;
    public AnalyticsLogger logger;

    public static void checkInitialized(Object component) {
    }
}
