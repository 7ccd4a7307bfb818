// Compile-only stand-in for a WorkManager internal.
package model;

public class RuntimeParams {
}
