// Compile-only stand-in for a Kotlin function marker type.
package functions;

public interface FunctionType {
}
