// Compile-only stand-in for a Firebase messaging internal.
package messaging;

import java.util.concurrent.Executor;

public final class DirectExecutor {
    public static Executor INSTANCE;
}
