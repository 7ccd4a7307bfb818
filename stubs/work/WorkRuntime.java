// Compile-only stand-in for a WorkManager internal.
package work;

import model.RuntimeParams;

public class WorkRuntime {
    public WorkRuntime processor;

    public void startWork(StartToken token, RuntimeParams params) {
    }
}
