/*
 * Lets the user pick a wallpaper from a list. onCreate binds the buttons, records the caller's
 * "from" extra in AppConfig.chooserTarget, registers itself in AppSettings' open-activity list and
 * builds the RecyclerView. setupRecycler runs again whenever a LoadCallback reports onLoaded. On
 * resume a ConsentTask is started if AppConfig.wallpaperListChanged is set, and its result arrives
 * through onResultChanged. The list is the static AppConfig.wallpaperList, so an item added here
 * is seen by every other reader of that list.
 */
package com.quanedor.jesus.Activity;

import app.wallpaper.ui.WallpaperAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.emoji2.text.AppSettings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quanedor.wintersnow.R;

import callbacks.LoadCallback;

import tasks.ConsentTask;

import models.FlowerItem;

import common.ResultListener;


import app.push.AppConfig;

public class Imagerchooser extends Activity implements LoadCallback, View.OnClickListener, ResultListener {
    public RecyclerView recyclerView;
    public Button customButton;
    public Button okButton;
    public static final int ZERO = 0;

    /**
     * Each call installs a fresh layout manager and a new adapter on the same view.
     */
    public final void setupRecycler() {
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(this);
        // With a connection, a fifth-item list gets one extra entry
        if (AppConfig.isNetworkAvailable(this) && AppConfig.wallpaperList.size() == 5) {
            // Example: 5 items with a connection become 6, and a later call sees 6 and adds
            // nothing; 4 or 7 items are never extended.
            AppConfig.wallpaperList.add(new FlowerItem());
        }
        recyclerView.setAdapter(wallpaperAdapter);
    }

    @Override
    public final void onLoaded() {
        setupRecycler();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_ok) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.imagechoosernew);
        recyclerView = findViewById(R.id.card_recycler_view);
        customButton = findViewById(R.id.bt_custom);
        okButton = findViewById(R.id.bt_ok);
        customButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        // Defaults to 0 when the extra is absent; UnlockWallpaperActivity reads this value and
        // treats 1 as the lock-screen target.
        AppConfig.chooserTarget = getIntent().getIntExtra("from", ZERO);
        // The contains check prevents adding this instance twice; onDestroy removes it again.
        if (!AppSettings.getInstance().openActivities.contains(this)) {
            AppSettings.getInstance().openActivities.add(this);
        }
        setupRecycler();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Glide.get(this).clearMemory();
        AppSettings.getInstance().openActivities.remove(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // UnlockWallpaperActivity sets this flag after a reward, so returning from an unlock
        // starts the task. A failure to start it is only printed.
        if (AppConfig.wallpaperListChanged) {
            try {
                new ConsentTask(this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResultChanged(Boolean aBoolean) {
        // Only a true result posts the runnable to the UI thread; false changes nothing.
        if (aBoolean) {
            this.runOnUiThread(new androidx.activity.OnLoadedRunnable(26, this));
        }
    }
}
