// Compile-only stand-in for a Play Services ads internal.
package config;

public class ClientConfig {
    public static ClientConfig instance;
    public ClientConfig options;
    public boolean skipCachedAppSettings;
}
