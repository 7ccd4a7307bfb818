// Compile-only stand-in for Play Services tasks' RuntimeExecutionException.
package com.google.android.gms.tasks;

/**
 * Unlike Play Services' class, this has no constructor that takes the cause.
 */
public class RuntimeExecutionException extends RuntimeException {
}
