// Compile-only stand-in for a WorkManager/Room internal.
package b2;

public final class a0_2 {
    public static a0_2 l(String query, int argCount) {
        return null;
    }

    public void u(String value, int index) {
    }

    public void m() {
    }
}
