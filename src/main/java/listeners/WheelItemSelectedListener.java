package listeners;

import actions.Action;

import android.content.Context;
import android.content.Intent;

import androidx.emoji2.text.AppSettings;

import app.push.AppConfig;
import app.task2.DownloadListener;
import app.task2.DownloadTask;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quanedor.jesus.Activity.DownloadDataActivity;
import download.Monitor;
import callback.SelectionCallback;
import model.FlowerItem;
import prefs.PreferenceManager;
import prefs.SettingKeys;
import tasks.OnCompleteListener;
import tasks.TaskImpl;
import timing.EffectTimer;
import wallpaper.scene.WallpaperScene;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * One listener by mode: 25 the touch effect wheel (onSelected), 24 the auto-change timer's tick
 * (execute; owner is the EffectTimer), 3 the remote config fetch (onComplete).
 */
public final class WheelItemSelectedListener implements SelectionCallback, Action, OnCompleteListener {
    public final int mode;
    public final Object owner;

    /**
     * Each method ignores mode and casts owner for its own use, so register the listener only
     * where its mode fits.
     */
    public WheelItemSelectedListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    /** Mode 25: the touch effect is the picked image; it is saved. */
    @Override
    public final void onSelected(Object item) {
        // A null item leaves the saved effect unchanged.
        if (item != null) {
            AppConfig.touchEffectIcon = ((FlowerItem) item).id;
            AppSettings.getInstance().saveSetting(SettingKeys.TOUCH_EFFECT);
        }
    }

    /** Mode 24: the wallpaper changes to the next picture, as a shake does. */
    @Override
    public final void execute() {
        WallpaperScene scene = (WallpaperScene) ((EffectTimer) owner).owner;
        // The new picture goes into AppConfig but is not saved here, so load brings back the saved
        // one.
        scene.theme.loadImage(AppConfig.wallpaperImage = AppConfig.nextWallpaperImage(AppConfig.wallpaperImage));
    }

    /**
     * Mode 3 (owner: the DownloadTask that fetched): the fetched values go into AppConfig: the privacy
     * page (also the consent form's) into privacyPageUrl, the data zip into dataUrl, the more-apps list
     * and its hot packages. The promo icons zip is downloaded into files/promo, and the data download
     * screen opens while the data is not yet downloaded.
     */
    @Override
    public final void onComplete(TaskImpl task) {
        // A failed fetch leaves AppConfig and the downloads untouched.
        if (task.isSuccessful()) {
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            AppConfig.privacyPageUrl = config.getString(AppConfig.privacyUrlKey);
            AppConfig.dataUrl = config.getString(AppConfig.dataUrlKey);
            AppConfig.promoList = config.getString(AppConfig.promoListKey);
            AppConfig.promoHotList = config.getString(AppConfig.promoHotKey);
            String promoDataUrl = config.getString(AppConfig.promoDataUrlKey);
            // An empty promo URL, which is what remote config gives for a missing key, skips the
            // promo download.
            if (!promoDataUrl.isEmpty()) {
                // prepare and startDownload must use the same slot, promoSlot + 1.
                Monitor.instance.prepare(AppConfig.promoSlot + 1, promoDataUrl,
                        new File("/data/data/com.quanedor.wintersnow/files/promo/promo_data.zip"), new DownloadListener((DownloadTask) owner, 1));
                Monitor.instance.startDownload(AppConfig.promoSlot + 1);
            }
            // The context is held weakly and may be null; then the data screen is not opened.
            Context context = (Context) ((WeakReference) ((DownloadTask) owner).contextRef).get();
            if (context != null && !AppConfig.dataUrl.isEmpty()
                    && !PreferenceManager.getInstance().preferences.getBoolean("DOWNLOADED_DATA", false)) {
                context.startActivity(new Intent(context, DownloadDataActivity.class));
            }
        }
    }
}
