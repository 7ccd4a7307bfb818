// Compile-only stand-in for a library callback runnable.
package f;

public final class d_2 implements Runnable {
    public d_2(Object owner, Object callback, int code, int kind, int flags) {
    }

    @Override
    public void run() {
    }
}
