// Compile-only stand-in for a Gson internal.
package bb;

import java.lang.reflect.Type;

public class a_2 {
    public Class a;
    public Type b;
}
