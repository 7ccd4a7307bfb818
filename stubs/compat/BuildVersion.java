// Compile-only stand-in for a platform version holder.
package compat;

public final class BuildVersion {
    public static int sdkInt;
}
