// Compile-only stand-in for a billing result.
package o0;

public class g_2 {
    public Object a;
    public int b;
}
