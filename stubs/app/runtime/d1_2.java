// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class d1_2 {
    public String G() {
        return null;
    }
}
