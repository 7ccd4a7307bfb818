// Compile-only stand-in for a Glide internal.
package k3;

public class c_2 {
    public Object w;

    public c_2(int kind) {
    }

    public Object x() {
        return null;
    }
}
