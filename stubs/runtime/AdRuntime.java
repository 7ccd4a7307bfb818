// Compile-only stand-in for a Play Services ads internal.
package runtime;

public class AdRuntime {
    public static AdRuntime instance;
    public AdRuntime errorReporter;

    public void report(String where, Throwable error) {
    }
}
