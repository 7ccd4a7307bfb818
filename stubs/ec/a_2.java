// Compile-only stand-in for a Gson internal.
package ec;

public final class a_2 implements r4.e_2 {
}
