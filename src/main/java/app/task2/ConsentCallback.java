package app.task2;

import android.content.Context;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.lang.ref.WeakReference;

import app.push.AppConfig;

/**
 * The consent check's listener (StartupTask mode 0): stores the status and whether consent is
 * required (EEA or unknown), then tells the screen that started the check.
 */
public final class ConsentCallback implements ConsentInfoUpdateListener {
    public final StartupTask task;

    public ConsentCallback(StartupTask task) {
        this.task = task;
    }

    @Override
    public final void onConsentInfoUpdated(ConsentStatus status) {
        // The context is held weakly and is null once the screen is gone.
        Context context = (Context) ((WeakReference) task.contextRef).get();
        // Both fields are set before the screen is told. task.callback must implement
        // callbacks.ConsentCallback or the last cast throws.
        AppConfig.consentStatus = status;
        AppConfig.nonPersonalizedAllowed = ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown();
        ((callbacks.ConsentCallback) task.callback).onConsentUpdated();
    }
}
