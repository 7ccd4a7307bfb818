// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class ScreenCallback implements Runnable {
    public ScreenCallback(ScreenTracker tracker, int kind) {
    }

    @Override
    public void run() {
    }
}
