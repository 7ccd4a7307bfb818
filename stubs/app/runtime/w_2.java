// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class w_2 {
    public static Object N0;
    public static Object L0;

    public boolean J(String appId, Object flag) {
        return false;
    }
}
