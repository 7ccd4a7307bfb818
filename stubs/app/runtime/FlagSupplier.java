// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public interface FlagSupplier {
    Object get();
}
