// Compile-only stand-in for a Gson internal.
package r4;

public interface e_2 {
}
