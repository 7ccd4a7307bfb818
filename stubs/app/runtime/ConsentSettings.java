// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class ConsentSettings {
    public int source;
    public String serialized;

    public static ConsentSettings parse(String value) {
        return null;
    }

    public boolean isGranted(ConsentType type) {
        return false;
    }
}
