// Compile-only stand-in for a WorkManager/Room internal.
package app.ads;

public final class b_2 extends b2.e_2 {
    public b_2(Object owner, Object db, int kind) {
    }
}
