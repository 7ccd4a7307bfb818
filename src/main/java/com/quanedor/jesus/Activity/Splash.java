/*
 * Runs the startup screen. onCreate starts consent tasks, initializes Mobile Ads, counts this
 * launch and starts a SplashTimer with splashDelay. The consent callbacks then set needsConsent,
 * and onConsentChanged opens MainActivity and finishes this screen.
 */
package com.quanedor.jesus.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.emoji2.text.AppSettings;

import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.MobileAds;
import com.quanedor.wintersnow.R;

import callbacks.LoadCallback;
import callbacks.ConsentCallback;
import callbacks.ResultCallback;

import tasks.ConsentTask;

import app.ads.TaggedHolder;

import app.push.AppConfig;

import app.screens.SplashCallback;
import app.screens.SplashTimer;

import prefs.PreferenceManager;

public class Splash extends Activity implements LoadCallback, ConsentCallback, consent.ConsentCallback, ResultCallback {
    public final int splashDelay = 4000;

    public static final int ZERO = 0;

   
    @Override
    public final void onLoaded() {
    }

    
    public TaggedHolder adHelper;
    public boolean needsConsent;

    @Override
    public final void onConsentUpdated() {
        // needsConsent is true only when non-personalized ads are allowed and the status is still
        // UNKNOWN; every other combination clears it.
        if (AppConfig.nonPersonalizedAllowed && AppConfig.consentStatus == ConsentStatus.UNKNOWN) {
            this.needsConsent = true;
        } else {
            this.needsConsent = false;
        }
    }

    /** The consent form has closed: the main screen opens. */
    @Override
    public final void onConsentChanged() {
        // Finishing after the start takes the splash off the back stack, so back from MainActivity
        // does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The casts pick the ConsentTask constructor that takes a ResultCallback. This task starts
        // before super.onCreate and without the network check used below.
        new ConsentTask((Context) this, (ResultCallback) this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, new SplashCallback());
        adHelper = new TaggedHolder(this);
        // Each launch raises openCount by one and stores it under OPEN_TIMES; MainActivity shows
        // its exit dialog only once the count is above 3.
        AppSettings.getInstance().openCount = AppSettings.getInstance().openCount + 1;
        PreferenceManager.getInstance().putInt("OPEN_TIMES", AppSettings.getInstance().openCount);
        if (AppConfig.isNetworkAvailable(this)) {
            new ConsentTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        this.setContentView(R.layout.plash);
        new SplashTimer(this, this.splashDelay).start();
    }

    
    @Override
    public final void onResultChanged(Boolean aBoolean) {
    }
}
