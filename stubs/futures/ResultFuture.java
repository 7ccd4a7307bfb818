// Compile-only stand-in for a WorkManager result future.
package futures;

public interface ResultFuture extends java.util.concurrent.Future<Object> {
}
