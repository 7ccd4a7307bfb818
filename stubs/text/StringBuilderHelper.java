// Compile-only stand-in for a Guava toString helper.
package text;

public class StringBuilderHelper {
    public Object last;

    public StringBuilderHelper(String className, int unused) {
    }
}
