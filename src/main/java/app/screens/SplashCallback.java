package app.screens;

import com.quanedor.jesus.Activity.Splash;

import callbacks.CompletionCallback;

/**
 * Completion hook for the splash screen; the body only reads a constant.
 */
public final class SplashCallback implements CompletionCallback {
    @Override
    public final void onComplete() {
        int _zero = Splash.ZERO;
    }
}
