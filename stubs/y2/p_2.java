// Compile-only stand-in for a WorkManager/Room internal.
package y2;

public final class p_2 {
    public String a;
    public int t;
}
