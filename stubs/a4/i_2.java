// Compile-only stand-in for a Glide internal.
package a4;

public class i_2 {
    public i_2(long size) {
    }

    public Object a(Object key) {
        return null;
    }

    public Object d(Object key, Object value) {
        return null;
    }
}
