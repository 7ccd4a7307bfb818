// Compile-only stand-in for a Glide internal.
package q0;

public class c_2 {
    public Object k() {
        return null;
    }

    public void a(Object instance) {
    }
}
