// Compile-only stand-in for a Guava futures helper.
package concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtil {
    public static Object getDone(Future future) throws ExecutionException {
        return null;
    }
}
