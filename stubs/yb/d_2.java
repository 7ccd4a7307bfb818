// Stand-in for the helper that builds a default ad request.
package yb;

import z5.f_2;

public final class d_2 {
    public static f_2 j() {
        return new f_2();
    }
}
