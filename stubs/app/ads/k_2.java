// Compile-only stand-in for a Glide internal.
package app.ads;

public class k_2 {
    public k_2(int kind) {
    }

    public Object c(Object key) {
        return null;
    }

    public void i(Object key, Object value) {
    }

    public Object j() {
        return null;
    }
}
