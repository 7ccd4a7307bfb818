// Compile-only stand-in for a Gson internal.
package xa;

import java.lang.reflect.Method;

public final class p_2 implements r4.e_2 {
    public p_2(Method method, Object unsafe) {
    }
}
