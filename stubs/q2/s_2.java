// Compile-only stand-in for a WorkManager/Room internal.
package q2;

public final class s_2 {
    public s_2(Object id) {
    }
}
