// Compile-only stand-in for a Glide internal.
package k3;

public interface k_2 {
}
