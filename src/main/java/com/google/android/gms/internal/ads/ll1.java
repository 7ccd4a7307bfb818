/*
 * Handles audio focus for a player: it tracks a focus state d and a volume multiplier e, and
 * reports changes to the dm1 listener's player core. b() turns an incoming focus change into a B()
 * call on that core. c() stores a new state and, when the multiplier changes, asks the core to
 * reapply its volume.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Objects;

public final class ll1 {
    public final AudioManager a;
    public final jl1 b;
    public int d;
    public kl1 c;
    public float e;

    public ll1(Context context, Handler eventHandler, dm1 listener) {
        e = 1.0f;
        AudioManager obtained = (AudioManager) context.getApplicationContext().getSystemService("audio");
        Objects.requireNonNull(obtained);
        a = obtained;
        this.c = listener;
        b = new jl1(this, eventHandler);
        d = 0;
    }

    public final void a() {
        int i = d;
        // Focus is abandoned only from states other than 0 and 1, and only below API 26.
        if (i != 1 && i != 0) {
            if (gp0.a < 26) {
                a.abandonAudioFocus(b);
            }
        }
    }

    public final void b(int focusChange) {
        if (c != null) {
            // A change of -1 (AudioManager.AUDIOFOCUS_LOSS) is passed to B() as 2, and every other
            // value as 1.
            boolean positiveFocus = (focusChange == -1) ? false : true;
            gm1 playerCore = ((dm1) c).w;
            playerCore.B(focusChange, positiveFocus ? 1 : 2, playerCore.u());
        }
    }

    public final void c(int i) {
        if (d != i) {
            d = i;
            // State 4 ducks the volume to 0.2; any other state restores 1.0. For example, moving
            // from 4 to 2 changes e from 0.2 back to 1.0 and triggers a volume update.
            float volumeMultiplier = (i == 4) ? 0.2f : 1.0f;
            if (this.e != volumeMultiplier) {
                this.e = volumeMultiplier;
                kl1 handler = this.c;
                if (handler != null) {
                    gm1 playerCore = ((dm1) handler).w;
                    playerCore.x(1, playerCore.J * playerCore.v.e, 2);
                }
            }
        }
    }
}
