// Compile-only stand-in for a Material internal.
package a2;

public class j0_2 {
    public int b;
    public int d;
    public int e;
}
