// Stand-in for Remote Config's ConfigContainer: a set of key/value configs.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.internal.ads.vs1;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configs;

    public ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public static vs1 newBuilder() {
        return new vs1();
    }
}
