// Compile-only stand-in for a dependency-injection factory.
package n6;

public interface b_2 {
}
