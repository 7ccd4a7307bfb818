// Compile-only stand-in for a Firebase measurement internal.
package requests;

public class ReferrerRequest {
    public Object connection, packageName;
}
