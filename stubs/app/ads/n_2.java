// Compile-only stand-in for a Firebase measurement internal.
package app.ads;

public class n_2 {
    public Object z;

    public n_2 h() {
        return null;
    }

    public void i(String key, Object value) {
    }
}
