// Compile-only stand-in for a Firebase measurement internal.
package analytics;

public class AnalyticsLogger {
    public AnalyticsLogger errorLog, warningLog;

    public void log(String message) {
    }

    public void logWithArgument(String argument, String message) {
    }
}
