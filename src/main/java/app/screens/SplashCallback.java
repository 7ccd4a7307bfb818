package app.screens;

import callbacks.CompletionCallback;

/**
 * Completion hook for the splash screen; it does nothing.
 */
public final class SplashCallback implements CompletionCallback {
    @Override
    public final void onComplete() {
    }
}
