// Compile-only stand-in for a WorkManager internal.
package work;

public class StartToken {
}
