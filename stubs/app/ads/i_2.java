// Compile-only stand-in for a WorkManager/Room internal.
package app.ads;

public final class i_2 {
    public String a;
}
