package listeners;

import actions.Action;

import androidx.emoji2.text.u_2;

import app.push.AppConfig;
import callback.SelectionCallback;
import model.FlowerItem;
import prefs.SettingKeys;
import remoteconfig.RemoteConfig;
import tasks.OnCompleteListener;
import tasks.TaskImpl;
import timing.EffectTimer;
import wallpaper.scene.WallpaperScene;

/**
 * One listener by mode: 25 the touch effect wheel (onSelected), 24 the auto-change timer's tick
 * (execute; owner is the EffectTimer), 3 the remote config fetch (onComplete).
 */
public final class WheelItemSelectedListener implements SelectionCallback, Action, OnCompleteListener {
    public final int mode;
    public final Object owner;

    public WheelItemSelectedListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    /** Mode 25: the touch effect is the picked image; it is saved. */
    @Override
    public final void onSelected(Object item) {
        if (item != null) {
            AppConfig.defaultIcon = ((FlowerItem) item).id;
            u_2.b().e(SettingKeys.TOUCH_EFFECT);
        }
    }

    /** Mode 24: the wallpaper changes to the next picture, as a shake does. */
    @Override
    public final void execute() {
        WallpaperScene scene = (WallpaperScene) ((EffectTimer) owner).owner;
        scene.theme.loadImage(AppConfig.selectedPromoKey = AppConfig.nextPromoKey(AppConfig.selectedPromoKey));
    }

    /**
     * Mode 3: the fetched addresses go into AppConfig: the privacy page (also the consent form's)
     * into dataUrl, the data zip into lastPromoUrl.
     */
    @Override
    public final void onComplete(TaskImpl task) {
        if (task.isSuccessful()) {
            RemoteConfig config = RemoteConfig.getInstance();
            AppConfig.dataUrl = config.getString(AppConfig.privacyUrlKey);
            AppConfig.lastPromoUrl = config.getString(AppConfig.dataUrlKey);
        }
    }
}
