// Compile-only stand-in for a Gson internal.
package xa;

public interface m_2 {
}
