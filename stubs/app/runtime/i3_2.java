// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class i3_2 {
    public int y;
    public Object x;
}
