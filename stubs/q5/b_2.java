// Compile-only stand-in for a dependency-injection provider.
package q5;

public interface b_2 {
    Object get();
}
