// Compile-only stand-in for a Firebase measurement internal.
package analytics;

public class AnalyticsScheduler {
    public void checkOnWorkerThread() {
    }
}
