// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class e2_2 {
    public e2_2(Object service, d1_2 scion, int kind) {
    }

    public void b(long delayMillis) {
    }
}
