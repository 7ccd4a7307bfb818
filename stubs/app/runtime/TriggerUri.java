// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class TriggerUri {
    public int source;
    public long timestamp;
    public String uri;
}
