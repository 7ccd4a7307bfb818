// Compile-only stand-in for a WorkManager/Room internal.
package b2;

public abstract class e_2 {
    public void u(Object entity) {
    }
}
