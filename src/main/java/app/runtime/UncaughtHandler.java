/*
 * Logs every uncaught throwable at error level, tagged with the thread name given at construction.
 * The method is synchronized, and the throwable is not rethrown.
 */
package app.runtime;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final AppComponent app;
    public final String threadName;

    public UncaughtHandler(AppComponent app, String threadName) {
        this.app = app;
        this.threadName = threadName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        this.app.getLogger().error.logValue(th, this.threadName);
    }
}
