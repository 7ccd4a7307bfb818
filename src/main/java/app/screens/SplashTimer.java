/*
 * Counts down the splash delay. When it ends, it either opens the main screen and closes the
 * splash or shows the consent form, depending on the splash's needsConsent flag.
 */
package app.screens;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.quanedor.jesus.Activity.MainActivity;
import com.quanedor.jesus.Activity.Splash;

import app.push.AppConfig;

public final class SplashTimer extends CountDownTimer {
    public final Splash splash;

    public SplashTimer(Splash splash, long n) {
        // Ticks every 1000 ms, so a 3000 ms delay logs about three ticks before onFinish runs.
        super(n, 1000L);
        this.splash = splash;
    }

    @Override
    public final void onFinish() {
        // While consent is still needed, finishing shows the consent form, whose closing starts
        // the main screen.
        if (!splash.needsConsent) {
            final Splash splash2 = splash;
            Log.d("nova debug", "stat main ");
            splash2.startActivity(new Intent(splash2, MainActivity.class));
            splash2.finish();
            // adHelper is told only after the main activity has been started and the splash
            // finished.
            splash2.adHelper.onSplashClosed();
        } else {
            AppConfig.showConsentForm(splash, splash);
        }
    }

    @Override
    public final void onTick(long n) {
        Log.d("nova debug", "onTick -> " + n);
    }
}
