// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class BaseComponent {
    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public void initialize() {
    }

    public Logger getLogger() {
        return null;
    }

    public Object getClock() {
        return null;
    }

    public IdStore getIdStore() {
        return null;
    }
}
