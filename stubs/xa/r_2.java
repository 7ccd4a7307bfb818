// Compile-only stand-in for a Gson internal.
package xa;

import java.lang.reflect.Method;

public final class r_2 implements r4.e_2 {
    public r_2(Method method) {
    }
}
