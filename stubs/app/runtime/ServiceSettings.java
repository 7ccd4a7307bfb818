// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class ServiceSettings {
    public AppMetadata metadata;

    public int getServiceVersion() {
        return 0;
    }

    public boolean isEnabled(String appId, ConfigFlag flag) {
        return false;
    }
}
