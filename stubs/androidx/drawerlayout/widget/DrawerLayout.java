// Stand-in for AndroidX DrawerLayout: content plus side drawers (children with a start/end layout_gravity) drawn over it, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {
    /**
     * Two callbacks here; the library's listener also has onDrawerSlide and onDrawerStateChanged.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public List<DrawerListener> mListeners;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int edge(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return edge == Gravity.LEFT || edge == Gravity.RIGHT ? edge : 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (edge(getChildAt(i)) != 0) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    /** The drawer at the given edge (e.g. Gravity.START), or null. */
    public final View findDrawerWithGravity(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (edge(getChildAt(i)) == wanted) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the drawer is open. */
    public static boolean isDrawerOpen(View drawer) {
        // Static and read from visibility; in the library this is an instance method that reads
        // the drawer's open state.
        return drawer.getVisibility() == VISIBLE;
    }

    public final void openDrawer(View drawer) {
        // Opens at once without the library's slide animation, and listeners are told straight
        // away rather than once the drawer settles.
        if (!isDrawerOpen(drawer)) {
            drawer.setVisibility(VISIBLE);
            if (mListeners != null) {
                for (DrawerListener listener : mListeners) {
                    listener.onDrawerOpened(drawer);
                }
            }
        }
    }

    /** Closes every open drawer. */
    public final void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View drawer = getChildAt(i);
            if (edge(drawer) != 0 && isDrawerOpen(drawer)) {
                drawer.setVisibility(GONE);
                if (mListeners != null) {
                    for (DrawerListener listener : mListeners) {
                        listener.onDrawerClosed(drawer);
                    }
                }
            }
        }
    }
}
