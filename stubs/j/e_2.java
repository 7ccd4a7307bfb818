// Stand-in for ActionBarDrawerToggle: the toolbar's navigation button opens and closes the start drawer.
package j;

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

public class e_2 implements DrawerLayout.DrawerListener {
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

    public final c_2 a;
    public final DrawerLayout b;
    public final Indicator c;
    /** Content descriptions for the button while the drawer is closed (d) and open (e); 0 gives none. */
    public int d;
    public int e;
    /** Set once the hidden-navigation-button warning was logged. */
    public boolean f;

    public e_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        a = new c_2(toolbar);
        b = drawerLayout;
        c = new Indicator(activity.getResources().getDisplayMetrics().density);
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = b.e(Gravity.START);
            if (drawer != null && DrawerLayout.n(drawer)) {
                b.c();
            } else if (drawer != null) {
                b.openDrawer(drawer);
            }
        });
    }

    /** Moves the indicator: 0 closed, 1 open. */
    public final void a(float position) {
        c.position = position;
        c.invalidateSelf();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        a(1f);
        a.A(c, e);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        a(0f);
        a.A(c, d);
    }
}
