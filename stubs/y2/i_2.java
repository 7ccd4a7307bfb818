// Compile-only stand-in for a WorkManager/Room internal.
package y2;

public final class i_2 {
    public i_2(String workSpecId, int generation) {
    }
}
