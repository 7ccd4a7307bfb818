// Compile-only stand-in for a Play Services tasks internal.
package tasks;

import java.util.concurrent.Executor;

import messaging.CompletionCallback;

public class PendingResult {
    public void addCompletionCallback(Executor executor, CompletionCallback callback) {
    }
}
