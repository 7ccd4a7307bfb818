// Compile-only stand-in for a WorkManager/Room internal.
package app.ads;

public final class d_2 {
}
