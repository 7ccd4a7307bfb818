// Compile-only stand-in for an AndroidX datastore internal.
package androidx.datastore.preferences.protobuf;

public final class h_2 implements xa.m_2 {
    public h_2(int kind) {
    }
}
