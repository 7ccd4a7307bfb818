// Compile-only stand-in for a Play Services tasks executor.
package exec;

public interface Executor2 extends java.util.concurrent.Executor {
}
