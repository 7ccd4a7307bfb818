// Stand-in for Remote Config's config container builder (b: the configs, a(): build).
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

import remoteconfig.ConfigSnapshot;

public final class vs1 {
    public JSONObject b = new JSONObject();

    public ConfigSnapshot a() throws JSONException {
        return new ConfigSnapshot(new JSONObject(b.toString()));
    }
}
