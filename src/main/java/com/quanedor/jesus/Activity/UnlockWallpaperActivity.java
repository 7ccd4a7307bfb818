/*
 * Unlocks one wallpaper in exchange for a rewarded ad. onCreate reads the image name from the
 * "img_name" extra, hides the unlock button and progress bar, and initializes Mobile Ads with a
 * RewardedAdInitCallback bound to this activity. A tap on the unlock button shows rewardedAd once
 * it is set and a network is present. onUserEarnedReward then records the image in the WHITE_LIST
 * preference and makes it the lock-screen or home image, depending on AppConfig.chooserTarget.
 */
package com.quanedor.jesus.Activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.emoji2.text.AppSettings;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.quanedor.jesus.WallpaperService;
import com.quanedor.wintersnow.R;

import prefs.PreferenceManager;
import prefs.SettingKeys;

import app.push.AppConfig;

import app.screens.RewardedAdInitCallback;

public class UnlockWallpaperActivity extends Activity implements View.OnClickListener, OnUserEarnedRewardListener {
    public String imageName;
    public RewardedAd rewardedAd;
    public TextView timeText;
    public Button unlockButton;
    public final String TAG = "UnlockWallpaperActivity";
    public ProgressBar adProgressBar;

    @Override
    public final void onUserEarnedReward() {
        adProgressBar.setVisibility(View.GONE);


        // The name is appended after a comma without checking for an existing entry, so "a,b" and
        // "c" give "a,b,c", and a repeat unlock adds "c" again.
        String whiteList = AppSettings.getWhiteList();
        whiteList = whiteList + "," + imageName;
        // This flag makes Imagerchooser start its ConsentTask on its next resume.
        AppConfig.wallpaperListChanged = true;
        PreferenceManager.getInstance().putString("WHITE_LIST", whiteList);

        // A chooser target of 1 means the lock screen image; any other value sets the home wallpaper.
        if (AppConfig.chooserTarget == 1) {

            // The preference and the in-memory AppConfig value are both updated before saveSetting
            // runs for the matching key.
            PreferenceManager.getInstance().putString("LOCKSCREENIMAGE", this.imageName);
            AppConfig.lockScreenImage = this.imageName;

            AppSettings.getInstance().saveSetting(SettingKeys.LOCKSCREEN_IMAGE);
        } else {
            PreferenceManager.getInstance().putString("WALLPAPERIMAGE", this.imageName);
            AppConfig.wallpaperImage = this.imageName;

            AppSettings.getInstance().saveSetting(SettingKeys.WALLPAPER_IMAGE);

        }
        // A running wallpaper shows it at once, as the chooser's pick does.
        if (WallpaperService.instance != null) {
            WallpaperService.instance.scene.theme.loadImage(AppConfig.wallpaperImage);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_unlock_now) {
            // The ad is shown only when a connection exists and rewardedAd has been set. A missing
            // ad gives the same no-connection toast as a missing network.
            if (AppConfig.isNetworkAvailable(this) && rewardedAd != null) {
                rewardedAd.show(this, this);
                return;
            }
            String msg = this.getResources().getString(R.string.noConnection);
            Toast.makeText(this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } else if (v.getId() == R.id.img_close) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unlock_activity_layout);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        this.imageName = getIntent().getStringExtra("img_name");
        Log.d("dev debug", "watch video to unlock " + imageName);
        unlockButton = this.findViewById(R.id.bt_unlock_now);
        // The button starts invisible but already has its click listener.
        unlockButton.setVisibility(View.INVISIBLE);
        unlockButton.setOnClickListener(this);
        timeText = (TextView) this.findViewById(R.id.tv_time);
        this.findViewById(R.id.img_close).setOnClickListener(this);
        adProgressBar = this.findViewById(R.id.progressBar_ads);
        adProgressBar.setVisibility(View.GONE);
        MobileAds.initialize(this, new RewardedAdInitCallback(this));
        timeText.setText("Watch video ads to unlock this wallpaper.");

    }


}
