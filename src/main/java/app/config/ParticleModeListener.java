/*
 * Reacts to a particle image picked on ParticleConfigFragment: the chosen FlowerItem's id goes
 * into one slot of AppConfig.particleModes, chosen by mode. If AppConfig.iconDeque holds that id,
 * the slot's color panel is shown and a guide toast appears; otherwise the panel is hidden. The
 * whole particleModes string is then saved under PARTICLE_MODE. If WallpaperService.instance
 * exists, the matching scene refresh is called.
 */
package app.config;

import android.util.Log;
import android.view.View;

import com.quanedor.jesus.WallpaperService;
import com.quanedor.jesus.application.QUANEDORApplication;
import com.quanedor.wintersnow.R;

import callback.SelectionCallback;
import model.FlowerItem;
import prefs.PreferenceManager;
import app.push.AppConfig;

// The mode picks which particle slot the selection is written to
public final class ParticleModeListener implements SelectionCallback
{
    /**
     * Mapping: 0 is slot 3, 1 is slot 1, 2 is slot 4, and any other value is slot 2. Each slot
     * uses the colorPanel field and refreshFalling method with the same number.
     */
    public final int mode;
    /**
     * Supplies the colorPanel views and showToast. Its panels are used without a null check, so
     * they must be set before a selection arrives.
     */
    public final ParticleConfigFragment target;
    
    public ParticleModeListener(final ParticleConfigFragment target, final int mode) {
        this.mode = mode;
        this.target = target;
    }


    /**
     * The argument is cast to FlowerItem, so any other type throws ClassCastException. A null item
     * does nothing in every branch.
     */
    @Override
    public final void onSelected(final Object o) {
        final ParticleConfigFragment fragment = this.target;
        switch (mode) {
            case 0: {
                final FlowerItem item = (FlowerItem)o;
                final int defaultSelection = ParticleConfigFragment.DEFAULT_SELECTION;
                if (item != null) {
                    Log.d("dev debug", "selected:" + item.id);
                    AppConfig.particleModes.slot3Drawable = item.id;
                    // Membership in iconDeque decides whether the slot gets a color panel. The
                    // toast is shown each time such an item is picked, not only the first time.
                    if (AppConfig.iconDeque.contains(item.id)) {
                        fragment.colorPanel3.setVisibility(View.VISIBLE);
                        fragment.showToast(QUANEDORApplication.instance.getResources().getString(R.string.color_pad_guide));
                    }
                    else {
                        fragment.colorPanel3.setVisibility(View.GONE);
                    }
                    final PreferenceManager prefs = PreferenceManager.getInstance();
                    // The toString form of particleModes is what gets stored. It is taken after
                    // the slot is updated, so the saved string already holds the new id.
                    final String modeConfig = AppConfig.particleModes.toString();
                    // The whole particleModes is written each time, so every slot is saved together
                    // under one key.
                    PreferenceManager.putString("PARTICLE_MODE", modeConfig);
                    final WallpaperService service = WallpaperService.instance;
                    // With no running wallpaper service only the saved preference changes, and no
                    // scene is refreshed.
                    if (service != null) {
                        service.scene.refreshFalling3();
                        break;
                    }
                    break;
                }

                break;
            }
            case 1: {
                final FlowerItem item = (FlowerItem)o;
                final int defaultSelection = ParticleConfigFragment.DEFAULT_SELECTION;
                if (item != null) {
                    Log.d("dev debug", "selected:" + item.id);
                    AppConfig.particleModes.slot1Drawable = item.id;
                    if (AppConfig.iconDeque.contains(item.id)) {
                        fragment.colorPanel1.setVisibility(View.VISIBLE);
                        fragment.showToast(QUANEDORApplication.instance.getResources().getString(R.string.color_pad_guide));
                    }
                    else {
                        fragment.colorPanel1.setVisibility(View.GONE);
                    }
                    final PreferenceManager prefs = PreferenceManager.getInstance();
                    final String modeConfig = AppConfig.particleModes.toString();
                    PreferenceManager.putString("PARTICLE_MODE", modeConfig);
                    final WallpaperService service = WallpaperService.instance;
                    if (service != null) {
                        service.scene.refreshFalling1();
                        break;
                    }
                    break;
                }

                break;
            }
            case 2: {
                final FlowerItem item = (FlowerItem)o;
                final int defaultSelection = ParticleConfigFragment.DEFAULT_SELECTION;
                if (item != null) {
                    Log.d("dev debug", "selected:" + item.id);
                    if (AppConfig.iconDeque.contains(item.id)) {
                        fragment.colorPanel4.setVisibility(View.VISIBLE);
                        fragment.showToast(QUANEDORApplication.instance.getResources().getString(R.string.color_pad_guide));
                    }
                    else {
                        fragment.colorPanel4.setVisibility(View.GONE);
                    }
                    // Here the slot is written after the panel update rather than before. Nothing
                    // in between reads it, so the result matches the other branches.
                    AppConfig.particleModes.slot4Drawable = item.id;
                    final PreferenceManager prefs = PreferenceManager.getInstance();
                    final String modeConfig = AppConfig.particleModes.toString();
                    PreferenceManager.putString("PARTICLE_MODE", modeConfig);
                    final WallpaperService service = WallpaperService.instance;
                    if (service != null) {
                        service.scene.refreshFalling4();
                        break;
                    }
                    break;
                }

                break;
            }
            default: {
                final FlowerItem item = (FlowerItem)o;
                final int defaultSelection = ParticleConfigFragment.DEFAULT_SELECTION;
                if (item != null) {
                    Log.d("dev debug", "selected:" + item.id);
                    if (AppConfig.iconDeque.contains(item.id)) {
                        // The toast comes before the panel is shown here, unlike the other
                        // branches; both happen before the save.
                        fragment.showToast(QUANEDORApplication.instance.getResources().getString(R.string.color_pad_guide));
                        fragment.colorPanel2.setVisibility(View.VISIBLE);
                    }
                    else {
                        fragment.colorPanel2.setVisibility(View.GONE);
                    }
                    AppConfig.particleModes.slot2Drawable = item.id;
                    final PreferenceManager prefs = PreferenceManager.getInstance();
                    final String modeConfig = AppConfig.particleModes.toString();
                    PreferenceManager.putString("PARTICLE_MODE", modeConfig);
                    final WallpaperService service = WallpaperService.instance;
                    if (service != null) {
                        service.scene.refreshFalling2();
                        break;
                    }
                    break;
                }

                break;
            }
        }
    }
}
