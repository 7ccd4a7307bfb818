// Compile-only stand-in for a Play Services tasks completion source.
package completion;

public class CompletionSource {
}
