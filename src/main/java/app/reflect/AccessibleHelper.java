/*
 * Holds one shared accessibility hook for reflected members, its implementation chosen once at
 * class load from BuildVersion.sdkInt.
 */
package app.reflect;

import compat.BuildVersion;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibleHelper {
	public abstract void makeAccessible(AccessibleObject object);

	// Picks the accessor implementation by version
	public final static AccessibleHelper accessor = BuildVersion.sdkInt >= 9
		? new ModernAccessor() : new LegacyAccessor();
}
