// Compile-only stand-in for a Gson internal.
package ka;

import java.lang.reflect.Type;

public final class t_2 implements xa.m_2 {
    public Object z;
    public Class x;
    public Type y;
    public r4.e_2 w;
}
