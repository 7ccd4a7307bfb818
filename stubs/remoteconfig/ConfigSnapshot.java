// Stand-in for Remote Config's config container: a set of key/value configs.
package remoteconfig;

import com.google.android.gms.internal.ads.vs1;

import org.json.JSONObject;

public final class ConfigSnapshot {
    public final JSONObject configs;

    public ConfigSnapshot(JSONObject configs) {
        this.configs = configs;
    }

    public static vs1 builder() {
        return new vs1();
    }
}
