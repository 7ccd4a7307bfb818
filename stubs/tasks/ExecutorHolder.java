// Stand-in for the Play Services task executors holder.
package tasks;

public final class ExecutorHolder {
    public static final TaskExecutor EXECUTOR = new TaskExecutor();
}
