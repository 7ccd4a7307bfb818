// Compile-only stand-in for a Play Services ads internal.
package querycallbacks;

public class QueryCallback {
}
