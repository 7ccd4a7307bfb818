// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class AppRuntime {
    public CallbackSender callbackSender;
    public Logger logger;
    public ServiceContext serviceContext;

    public static void ensureInitialized(Object component) {
    }

    public static void ensureActive(Object component) {
    }

    public static void ensureReady(Object component) {
    }
}
