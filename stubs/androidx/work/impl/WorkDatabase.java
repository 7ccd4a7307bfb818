// Compile-only stand-in for a WorkManager/Room internal.
package androidx.work.impl;

public abstract class WorkDatabase extends b2.y_2 {
}
