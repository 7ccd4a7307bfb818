// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class IdStore {
    public String storedId;

    public void onIdChanged() {
    }
}
