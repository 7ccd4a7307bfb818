// Compile-only stand-in for a Gson internal.
package xa;

import java.lang.reflect.Type;

public final class d_2 {
    public static Type a(Type type) {
        return null;
    }

    public static Class e(Type type) {
        return null;
    }
}
