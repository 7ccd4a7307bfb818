// Compile-only stand-in for a Gson internal.
package app.ads;

import java.lang.reflect.Type;

public final class c_2 implements xa.m_2 {
    public c_2(Object owner, Type type, int kind) {
    }
}
