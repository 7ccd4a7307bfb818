// Stand-in for AppCompat's ActionBarDrawerToggle: the toolbar's navigation button opens and closes the start drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** What the toggle needs from the bar that shows its indicator. */
    public interface Delegate {
        boolean isNavigationVisible();

        void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes);
    }

    /** The toolbar delegate: puts the indicator on the toolbar's navigation button. */
    static class ToolbarCompatDelegate implements Delegate {
        private final Toolbar toolbar;

        ToolbarCompatDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the navigation button shows; a toolbar always has it. */
        @Override
        public final boolean isNavigationVisible() {
            return true;
        }

        /** Sets the navigation button's indicator and its content description. */
        @Override
        public final void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }

    /** The three-bar indicator; its bars shorten as the drawer opens. */
    static final class Indicator extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final int size;
        float position;

        Indicator(float density) {
            size = Math.round(24 * density);
            paint.setColor(Color.WHITE);
        }

        @Override
        public void draw(Canvas canvas) {
            float bar = size / 12f;
            for (int i = 0; i < 3; i++) {
                float width = (i == 1 ? 1f : 1f - 0.4f * position) * size * 0.75f;
                float top = size * (0.25f + 0.25f * i) - bar / 2;
                canvas.drawRect(size * 0.125f, top, size * 0.125f + width, top + bar, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    public final Delegate mActivityImpl;
    public final DrawerLayout mDrawerLayout;
    public final Indicator mSlider;
    /** Content descriptions for the button while the drawer is closed and open; 0 gives none. */
    public int mOpenDrawerContentDescRes;
    public int mCloseDrawerContentDescRes;
    /** Set once the hidden-navigation-button warning was logged. */
    public boolean mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        mActivityImpl = new ToolbarCompatDelegate(toolbar);
        mDrawerLayout = drawerLayout;
        mSlider = new Indicator(activity.getResources().getDisplayMetrics().density);
        // A tap opens or closes the start drawer whatever its lock mode, unlike AppCompat, which
        // leaves a drawer locked open or closed as it is.
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = mDrawerLayout.findDrawerWithGravity(Gravity.START);
            if (drawer != null && DrawerLayout.isDrawerOpen(drawer)) {
                mDrawerLayout.closeDrawers();
            } else if (drawer != null) {
                mDrawerLayout.openDrawer(drawer);
            }
        });
    }

    /** Moves the indicator: 0 closed, 1 open. */
    public final void setPosition(float position) {
        mSlider.position = position;
        mSlider.invalidateSelf();
    }

    /**
     * The indicator jumps only to 0 or 1 when the drawer settles, unlike AppCompat, which also
     * moves it while the drawer slides.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1f);
        mActivityImpl.setActionBarUpIndicator(mSlider, mCloseDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
        mActivityImpl.setActionBarUpIndicator(mSlider, mOpenDrawerContentDescRes);
    }
}
