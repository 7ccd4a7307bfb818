/*
 * The mode chosen at construction decides which AppConfig flag a toggle writes and what owner must
 * be: an AutoChangeBgFragment for mode 3, an EffectConfigFragment for mode 4, and nothing read for
 * modes 5 and 6. In every branch the flag is assigned before saveSetting runs, because saveSetting
 * takes the value to store from AppConfig, not from its caller.
 */
package listeners;

import android.view.View;
import android.widget.CompoundButton;

import androidx.emoji2.text.AppSettings;

import com.quanedor.jesus.WallpaperService;
import com.quanedor.wintersnow.R;

import app.config.AutoChangeBgFragment;
import app.config.EffectConfigFragment;
import app.push.AppConfig;
import prefs.SettingKeys;

/**
 * The settings screens' checkboxes by mode: 3 auto-change, 4 the four effect boxes (told apart by
 * view id), 5 falling particles, 6 shake sensor. A change is stored in AppConfig, saved and
 * followed by a running wallpaper; the screen's own sync to the same value changes nothing.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object owner;

    public CheckedChangeListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton box, boolean checked) {
        // Read once per event; it is null when no wallpaper is running, and then only the saved
        // setting changes and no scene method is called.
        WallpaperService service = WallpaperService.instance;
        switch (this.mode) {
            case 3:
                // Example: the fragment checking the box to match an already-true flag gives true
                // == true, so nothing is saved and the timer is not restarted.
                if (AppConfig.autoChangeEnabled != checked) {
                    AppConfig.autoChangeEnabled = checked;
                    AppSettings.getInstance().saveSetting(SettingKeys.AUTO_CHANGE);
                    if (service != null) {
                        service.scene.applyTimerEffect();
                    }
                }
                ((AutoChangeBgFragment) owner).refreshTimerVisibility();
                break;
            case 4:
                // All four effect boxes share this listener, so the view id, not the mode, picks
                // the flag.
                int id = box.getId();
                if (id == R.id.cb_water) {
                    if (AppConfig.waterEnabled != checked) {
                        AppConfig.waterEnabled = checked;
                        AppSettings.getInstance().saveSetting(SettingKeys.WATER);
                        if (service != null) {
                            service.scene.applyTapEffect();
                        }
                    }
                } else if (id == R.id.cb_use_buf) {
                    ((EffectConfigFragment) owner).numberBufLayout.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
                    // The butterfly number layout set just above follows the box even when the
                    // flag already matches, so a sync still shows or hides it.
                    if (AppConfig.butterfliesEnabled != checked) {
                        AppConfig.butterfliesEnabled = checked;
                        AppSettings.getInstance().saveSetting(SettingKeys.BUTTERFLIES);
                        if (service != null) {
                            service.scene.respawnSprites();
                        }
                    }
                } else if (id == R.id.cb_use_fireflies) {
                    if (AppConfig.firefliesEnabled != checked) {
                        AppConfig.firefliesEnabled = checked;
                        AppSettings.getInstance().saveSetting(SettingKeys.FIREFLIES);
                        if (service != null) {
                            service.scene.resetParticles();
                        }
                    }
                } else if (id == R.id.cb_show_float_star) {
                    if (AppConfig.floatStarsEnabled != checked) {
                        AppConfig.floatStarsEnabled = checked;
                        AppSettings.getInstance().saveSetting(SettingKeys.FLOAT_STARS);
                        if (service != null) {
                            service.scene.spawnStars();
                            service.scene.spawnFlakes();
                        }
                    }
                }
                break;
            case 5:
                // Mode 5 maps to SettingKeys.PARTICLES, whose flag is AppConfig.animateFlowers; on
                // a change the scene restarts its falling sprites.
                if (AppConfig.animateFlowers != checked) {
                    AppConfig.animateFlowers = checked;
                    AppSettings.getInstance().saveSetting(SettingKeys.PARTICLES);
                    if (service != null) {
                        service.scene.startFallingSprites();
                    }
                }
                break;
            // Unlike the other modes, no scene method is called here; only AppConfig.sensorEnabled
            // and its saved value change.
            case 6:
                if (AppConfig.sensorEnabled != checked) {
                    AppConfig.sensorEnabled = checked;
                    AppSettings.getInstance().saveSetting(SettingKeys.SENSOR);
                }
                break;
            default:
                break;
        }
    }
}
