// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class Logger {
    public Channel error, warn, info, debug, verbose;

    public static class Channel {
        public void log(String message) {
        }

        public void logValue(Object value, String message) {
        }

        public void logValues(Object first, Object second, String message) {
        }
    }
}
