// Compile-only stand-in for a Glide internal.
package k3;

public interface h_2 {
    Object d(int size, Class type);
}
