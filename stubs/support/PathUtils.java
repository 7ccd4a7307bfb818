// Compile-only stand-in for a Guava string helper.
package support;

public class PathUtils {
}
