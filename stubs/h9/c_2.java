// Compile-only stand-in for a Play Services internal.
package h9;

public class c_2 {
    public c_2(int kind, Object owner) {
    }
}
