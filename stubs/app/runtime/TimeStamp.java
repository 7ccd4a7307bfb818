// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class TimeStamp {
    public long get() {
        return 0L;
    }

    public void set(long value) {
    }
}
