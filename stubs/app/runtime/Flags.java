// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

import java.util.List;

public final class Flags {
    public static List ALL;
    public static ConfigFlag TRIGGER_URI_MAX_AGE, TRIGGER_REGISTRATION;
}
