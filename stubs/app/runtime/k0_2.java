// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class k0_2 {
    public l0_2 B;
    public l0_2 E;

    public static l0_2 C(String value) {
        return null;
    }
}
