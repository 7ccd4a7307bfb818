// Stand-in for AppCompat's window decor action bar (the bar a theme supplies).
package j;

import o9.u1;

public class a1_2 extends u1 {
}
