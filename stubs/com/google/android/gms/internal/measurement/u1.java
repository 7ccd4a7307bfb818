// Stand-in for the analytics log-event operation: records the event (name, parameters) in its client.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class u1 implements Runnable {
    public final k1_2 client;
    public final String name;
    public final Bundle params;

    public u1(k1_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.client = client;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        client.events.add(this);
    }
}
