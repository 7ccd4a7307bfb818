// Compile-only stand-in for a Gson internal.
package xa;

import java.lang.reflect.Method;

public final class q_2 implements r4.e_2 {
    public q_2(int constructorId, Method method) {
    }
}
