/*
 * Dialog click listener whose fixed action decides what a click does. Every action closes the
 * start drawer of drawer_layout when that drawer is open. Action 1 stops there, while any other
 * action then finishes the activity. The index of the clicked button is ignored.
 */
package app.screens;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.quanedor.jesus.Activity.MainActivity;
import com.quanedor.wintersnow.R;

public final class DrawerDialogListener implements DialogInterface.OnClickListener {
    /**
     * Chosen at construction; only the value 1 keeps the activity running after a click.
     */
    public final int action;
    public final MainActivity activity;

    public DrawerDialogListener(MainActivity mainActivity, int n) {
        this.action = n;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // The start drawer is closed if it is open.
        switch (this.action) {
            // Any value other than 0 or 1, such as 2, lands here and behaves exactly like case 0.
            default: {
                MainActivity mainActivity = this.activity;
                DrawerLayout drawerLayout = (DrawerLayout) mainActivity.findViewById(R.id.drawer_layout);
                View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
                // findDrawerWithGravity can return null when no drawer has start gravity, and the
                // null check then skips closing.
                if (drawer != null && DrawerLayout.isDrawerOpen(drawer)) {
                    drawerLayout.closeDrawers();
                }
                mainActivity.finish();
                return;
            }
            case 1: {
                DrawerLayout drawerLayout = (DrawerLayout) this.activity.findViewById(R.id.drawer_layout);
                View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
                if (drawer != null && DrawerLayout.isDrawerOpen(drawer)) {
                    drawerLayout.closeDrawers();
                }
                return;
            }
            case 0: {
                MainActivity mainActivity = this.activity;
                DrawerLayout drawerLayout = (DrawerLayout) mainActivity.findViewById(R.id.drawer_layout);
                View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
                if (drawer != null && DrawerLayout.isDrawerOpen(drawer)) {
                    drawerLayout.closeDrawers();
                }
                this.activity.finish();
                return;
            }
        }
    }
}
