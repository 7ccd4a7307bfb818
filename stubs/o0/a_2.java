// Compile-only stand-in for a billing callback runnable.
package o0;

public final class a_2 implements Runnable {
    public a_2(Object owner, Object callback, Object value, int kind) {
    }

    @Override
    public void run() {
    }
}
