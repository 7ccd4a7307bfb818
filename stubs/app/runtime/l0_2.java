// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class l0_2 {
    public void a(Object first, Object second, String message) {
    }

    public void b(Object value, String message) {
    }

    public void d(String message, Object first, Object second, Object third) {
    }
}
