// Stand-in for AppCompat's window decor action bar (the bar a theme supplies).
package androidx.appcompat.app;

public class WindowDecorActionBar extends ActionBar {
}
