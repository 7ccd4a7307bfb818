// Compile-only stand-in for a Play Services ads internal.
package signals;

public class CachedSignal {
    public long expiresAtMs;
}
