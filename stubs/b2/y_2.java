// Compile-only stand-in for a WorkManager/Room internal.
package b2;

public abstract class y_2 {
    public void b() {
    }

    public void c() {
    }

    public void n() {
    }

    public void j() {
    }
}
