/*
 * Shows the data-download screen. onCreate inflates the layout, sets the orientation, starts a
 * DataLoadTask on the thread pool, wires the close button and resets the progress bar. It then
 * scans the shared download registry for an entry whose id equals AppConfig.promoSlot. It asks the
 * Monitor singleton to start that download only when no such entry exists. The only click handled
 * is the close icon, which finishes the activity.
 */
package com.quanedor.jesus.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quanedor.wintersnow.R;

import tasks.DataLoadTask;

import java.util.Iterator;

import download.DownloadEntry;
import download.DownloadRegistry;
import download.Monitor;
import download.RegistryHolder;

import app.push.AppConfig;

public class DownloadDataActivity extends Activity implements View.OnClickListener {
    public ProgressBar progressBar;

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.img_close){
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_data_activity_layout);
        // Only API level 26 exactly gets an unspecified orientation; every other level, lower or
        // higher, is locked to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        new DataLoadTask(this, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        findViewById(R.id.img_close).setOnClickListener(this);
        TextView tv = findViewById(R.id.tv_count);
        progressBar = findViewById(R.id.progressBar_data);
        progressBar.setProgress(0);
        int promoId = AppConfig.promoSlot;
        // Look for a registered entry with the promo id
        DownloadRegistry registry = RegistryHolder.registry;
        DownloadEntry entry = null;
        // Holding the list's monitor while iterating keeps any code that also synchronizes on
        // entries from changing it mid-scan. The first entry with a matching id wins and ends the
        // loop.
        synchronized (registry.entries) {
            Iterator iterator = registry.entries.iterator();
            while (iterator.hasNext()) {
                DownloadEntry candidate = (DownloadEntry) iterator.next();
                if (candidate.getId() == promoId) {
                    entry = candidate;
                    break;
                }
            }
        }
        // With no matching entry the download is started for the promo id; an existing entry
        // starts nothing new.
        if (entry == null) {
            Monitor.instance.startDownload(promoId);
        } else {
            long downloadedSize = entry.task.downloadedSize;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


}
