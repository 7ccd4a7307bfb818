// Compile-only stand-in for a Firebase messaging internal.
package messaging;

import java.util.concurrent.CountDownLatch;

public class CompletionCallback {
    public CompletionCallback(int kind, CountDownLatch latch) {
    }
}
