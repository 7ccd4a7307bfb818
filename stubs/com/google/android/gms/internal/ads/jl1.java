// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

import android.media.AudioManager;
import android.os.Handler;

public final class jl1 implements AudioManager.OnAudioFocusChangeListener {
    public jl1(ll1 owner, Handler handler) {
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
