// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class ServiceConnection {
    public ScreenTracker tracker;
}
