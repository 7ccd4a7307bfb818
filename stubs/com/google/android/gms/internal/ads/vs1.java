// Stand-in for Remote Config's config container builder (b: the configs, a(): build).
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class vs1 {
    public JSONObject b = new JSONObject();

    public ConfigContainer a() throws JSONException {
        return new ConfigContainer(new JSONObject(b.toString()));
    }
}
