// Compile-only stand-in for a dependency-injection provider.
package oc;

public interface a_2 {
    Object get();
}
