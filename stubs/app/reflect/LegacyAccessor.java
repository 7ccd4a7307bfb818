// Compile-only stand-in for a Gson internal.
package app.reflect;

import java.lang.reflect.AccessibleObject;

final class LegacyAccessor extends AccessibleHelper {
    @Override
    public void makeAccessible(AccessibleObject object) {
    }
}
