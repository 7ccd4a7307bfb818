// Stand-in for the ads SDK's loaded interstitial: a plain ad shown through its handle.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adclient.RemoteAdHandle;

public class sm extends l6.a_2 {
    public final RemoteAdHandle c = new RemoteAdHandle();

    @Override
    public void b(Activity activity) {
        c.show(null);
    }
}
