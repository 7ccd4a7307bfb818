// Compile-only stand-in for a WorkManager internal.
package work;

import model.WorkId;

public interface WorkExecutionListener {
    void onExecuted(WorkId id, boolean needsReschedule);
}
