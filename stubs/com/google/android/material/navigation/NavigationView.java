// Stand-in for Material's NavigationView: one row per item of the menu named by app:menu; a tap tells the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    /** Told the id of the drawer item picked. */
    public interface OnNavigationItemSelectedListener {
        /**
         * Material's listener gets the MenuItem and returns whether to mark it selected, but this
         * stub passes only the item id, and a tap never highlights the row; only setCheckedItem
         * does.
         */
        void selectNavItem(int itemId);
    }

    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Menu menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Each row shows only the item's title, without the icon that Material's
            // NavigationView draws.
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setPadding(pad, pad, pad, pad);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[] {android.R.attr.state_activated}, new ColorDrawable(Color.LTGRAY));
            row.setBackground(background);
            row.setId(item.getItemId());
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.selectNavItem(item.getItemId());
                }
            });
            addView(row);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Highlights the item's row. */
    public void setCheckedItem(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setActivated(getChildAt(i).getId() == id);
        }
    }
}
