// Compile-only stand-in for an AndroidX core consumer.
package consumers;

public interface ValueConsumer {
    void accept(Object value);
}
