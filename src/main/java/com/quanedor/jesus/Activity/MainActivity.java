/*
 * Hosts the drawer-based main screen. onCreate starts DataLoadTasks, installs the toolbar as
 * action bar, hooks a drawer toggle and shows the home fragment through selectNavItem. It also
 * hands the real display size and orientation to a running WallpaperService scene. selectNavItem
 * swaps fragments in R.id.flContent or fires a share intent, and onBackPressed chooses between
 * finishing, default back handling and an exit dialog based on AppSettings.openCount. onDestroy
 * writes the current wallpaper into the WHITE_LIST preference and empties the static wallpaper
 * list that Imagerchooser also uses.
 */
package com.quanedor.jesus.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.emoji2.text.AppSettings;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.config.MenuFragment;
import app.config.AboutAppsFragment;

import app.screens.DrawerDialogListener;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.quanedor.jesus.WallpaperService;
import com.quanedor.jesus.application.QUANEDORApplication;
import com.quanedor.wintersnow.R;

import tasks.DataLoadTask;

import app.ads.TaggedHolder;

import java.util.ArrayList;
import java.util.Objects;

import app.push.AppConfig;

import prefs.PreferenceManager;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    public static final int ZERO = 0;

    public NavigationView navigationView;
    public MenuFragment homeFragment;

    public MenuItem selectedMenuItem = null;


    /**
     * Handles every drawer choice and also the initial home screen. The drawer is closed after any
     * id, including ones that match no branch.
     */
    public final void selectNavItem(int itemId) {
        if (navigationView != null) {
            navigationView.setCheckedItem(itemId);
        }
        FragmentController fragments = mFragments;
        if (itemId == R.id.nav_home) {
            // The home fragment is built once and reused on later selections, keeping its context
            // and TaggedHolder host.
            if (homeFragment == null) {
                homeFragment = new MenuFragment(0);
                homeFragment.context = QUANEDORApplication.instance;
                homeFragment.host = new TaggedHolder(this);
            }
            FragmentManager supportFragmentManager = fragments.getSupportFragmentManager();


            // Home is replaced in without addToBackStack, so it never sits on the back stack. Its
            // tag is its class name, which onBackPressed uses to find it. commitInternal(true)
            // commits while allowing state loss.
            BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
            transaction.doAddOp(R.id.flContent, homeFragment, homeFragment.getClass().getName(), FragmentTransaction.OP_REPLACE);
            transaction.commitInternal(true);
        } else if (itemId == R.id.nav_about) {


            AboutAppsFragment fragment = new AboutAppsFragment();


            FragmentManager supportFragmentManager = fragments.getSupportFragmentManager();


            BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
            transaction.doAddOp(R.id.flContent, fragment, null, FragmentTransaction.OP_REPLACE);
            // Unlike home, About goes on the back stack, so back from About is handled by
            // super.onBackPressed and returns to the previous fragment.
            transaction.addToBackStack(AboutAppsFragment.class.getName());
            transaction.commitInternal(true);
        } else if (itemId == R.id.nav_share) {
            try {
                // The shared text is a store link built from this app's package name; any
                // exception from starting the chooser is only printed.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "http://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // Looks up home by the class-name tag set in selectNavItem.
        MenuFragment menuFragment = (MenuFragment) mFragments.getSupportFragmentManager().findFragmentByTag(MenuFragment.class.getName());
        // Cases: home visible with openCount 3 or less finishes at once, and home visible with
        // openCount 4 or more shows the exit dialog. Home missing or hidden, for example with
        // About on top, falls to the default back handling. Example: openCount 5 with home shown
        // opens the dialog.
        if (menuFragment == null || !menuFragment.isVisible() || AppSettings.getInstance().openCount <= 3) {
            if (menuFragment != null && menuFragment.isVisible()) {
                this.finish();
            } else {
                super.onBackPressed();
            }
        } else {
            // The dialog's two buttons each get a DrawerDialogListener built with a different
            // code; no positive button is set.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.exit_title)
                    .setMessage(this.getResources().getString(R.string.exit_des))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setNeutralButton(
                            android.R.string.cancel,
                            new DrawerDialogListener(this, 1)
                    )
                    .setNegativeButton(
                            "NO",
                            new DrawerDialogListener(this, 2)
                    )
                    .show();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The first DataLoadTask runs only while AppSettings is not yet loaded; the two at the end
        // of onCreate always run.
        if (!AppSettings.getInstance().loaded) {
            new DataLoadTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[ZERO]);
        }

        navigationView = findViewById(R.id.master_fragment_container);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.master_fragment_container);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Install the toolbar as the support action bar
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        // The toolbar is installed only when the delegate's host is an Activity, and a theme that
        // already supplies a window-decor action bar makes this throw. Otherwise the old bar is
        // destroyed and the menu inflater reset, and a toolbar-backed bar titled with the
        // activity's title takes over.
        if (delegate.mHost instanceof Activity) {
            delegate.initWindowDecorActionBar();
            ActionBar actionBar = delegate.mActionBar;
            if (actionBar instanceof WindowDecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.mMenuInflater = null;
            if (actionBar != null) {
                actionBar.onDestroy();
            }
            delegate.mActionBar = null;
            // With no toolbar the window callback keeps no action-bar callback, leaving no action
            // bar.
            if (toolbar != null) {
                Object host = delegate.mHost;
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.mTitle, delegate.mAppCompatWindowCallback);
                delegate.mActionBar = toolbarActionBar;
                delegate.mAppCompatWindowCallback.mActionBarCallback = toolbarActionBar.mMenuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.mAppCompatWindowCallback.mActionBarCallback = null;
            }
            // Invalidating the options menu makes onCreateOptionsMenu inflate R.menu.main again
            // against the new bar.
            delegate.invalidateOptionsMenu();
        }

        // Attach the drawer toggle and sync its indicator with the drawer state
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar);
        // The drawer's listener list may still be null here, so it is created first; the toggle is
        // then added so it follows drawer slides.
        if (drawerLayout.mListeners == null) {
            drawerLayout.mListeners = new ArrayList<>();
        }
        drawerLayout.mListeners.add(drawerToggle);
        DrawerLayout toggleLayout = drawerToggle.mDrawerLayout;
        View startDrawer = toggleLayout.findDrawerWithGravity(Gravity.START);
        // Syncs the indicator with the drawer: position 1.0 when the start drawer is open and 0.0
        // otherwise. The content description below is picked the same way.
        if (startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer)) {
            drawerToggle.setPosition(1.0F);
        } else {
            drawerToggle.setPosition(0.0F);
        }
        View currentStartDrawer = toggleLayout.findDrawerWithGravity(Gravity.START);
        int descriptionRes = currentStartDrawer != null && DrawerLayout.isDrawerOpen(currentStartDrawer) ? drawerToggle.mCloseDrawerContentDescRes : drawerToggle.mOpenDrawerContentDescRes;
        boolean warned = drawerToggle.mWarnedForDisplayHomeAsUp;
        ActionBarDrawerToggle.Delegate toggleDelegate = drawerToggle.mActivityImpl;
        // The warning is logged at most once per toggle because the flag is set right after.
        if (!warned && !toggleDelegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            drawerToggle.mWarnedForDisplayHomeAsUp = true;
        }
        toggleDelegate.setActionBarUpIndicator(drawerToggle.mSlider, descriptionRes);

        navigationView.setNavigationItemSelectedListener(this);

        // Shows the home fragment at startup through the same path as a drawer tap.
        selectNavItem(R.id.nav_home);

        DisplayMetrics metrics = new DisplayMetrics();

        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Objects.requireNonNull(windowManager);
        windowManager.getDefaultDisplay().getMetrics(metrics);

        float width = metrics.widthPixels;
        int height = metrics.heightPixels;

        DisplayMetrics metricsA = new DisplayMetrics();
        WindowManager windowManager2 = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Objects.requireNonNull(windowManager2);
        windowManager2.getDefaultDisplay().getMetrics(metricsA);
        int usableHeight = metricsA.heightPixels;
        windowManager2.getDefaultDisplay().getRealMetrics(metricsA);
        int realHeight = metricsA.heightPixels;
        int diff = 0;
        // Adds back the part of the screen that getMetrics leaves out. With usable height 1920 and
        // real height 2040 the diff is 120, so height becomes 2040. If the real height is not
        // larger, height stays as measured.
        if (realHeight > usableHeight) {
            diff = realHeight - usableHeight;
        }
        height += diff;
        // The orientation constant is stored as the scene's scaleMode.
        int scaleMode = getResources().getConfiguration().orientation;

        WallpaperService wps = WallpaperService.instance;
        // The scene is updated only when a wallpaper service instance exists. Its scene and theme
        // must then be non-null, or requireNonNull throws.
        if (wps != null) {
            Objects.requireNonNull(wps.scene);
            Objects.requireNonNull(wps.scene.theme);
            wps.scene.theme.baseWidth = width;
            Objects.requireNonNull(wps.scene);
            Objects.requireNonNull(wps.scene.theme);
            wps.scene.theme.baseHeight = height;
            Objects.requireNonNull(wps.scene);
            Objects.requireNonNull(wps.scene.theme);
            wps.scene.theme.scaleMode = scaleMode;
        }
        new DataLoadTask(this, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        new DataLoadTask(this, 2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resetting the flag stops a later Imagerchooser.onResume from starting its task because
        // of an unlock made in this session.
        AppConfig.wallpaperListChanged = false;
        Glide.get(this).clearMemory();

        // The white list is a comma-joined string. The current wallpaper is appended and saved
        // only when the string does not already contain it, for example "a,b" plus "c" becomes
        // "a,b,c".
        String whiteList = AppSettings.getWhiteList();
        if (!whiteList.contains(AppConfig.wallpaperImage)) {
            whiteList = whiteList + "," + AppConfig.wallpaperImage;
            PreferenceManager.getInstance().putString("WHITE_LIST", whiteList);
        }
        // Empties the static list shared with Imagerchooser, whose five-item check then sees zero
        // items until something refills it.
        AppConfig.wallpaperList.clear();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Glide.get(this).clearMemory();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

}
