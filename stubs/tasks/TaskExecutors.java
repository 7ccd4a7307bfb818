// Compile-only stand-in for a Play Services tasks internal.
package tasks;

import exec.Executor2;

public final class TaskExecutors {
    public static Executor2 IMMEDIATE;
}
