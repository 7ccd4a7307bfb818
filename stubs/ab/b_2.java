// Compile-only stand-in for a Gson internal.
package ab;

import java.lang.reflect.AccessibleObject;

public abstract class b_2 {
    public static b_2 a;

    public abstract void a(AccessibleObject object);
}
