// Compile-only stand-in for a Gson internal.
package reflection;

import java.lang.reflect.Type;

public final class Types {
    public static Type canonicalize(Type type) {
        return null;
    }

    public static Class getRawType(Type type) {
        return null;
    }

    /**
     * Always false in this stub; Gson's helper returns true for equal types.
     */
    public static boolean equal(Type a, Type b) {
        return false;
    }

    public static String typeToString(Type type) {
        return null;
    }
}
