// Stand-in for the ads SDK's AdRequest and its Builder (the stand-in ads load the same plain ad whatever it asks, and ignore network extras).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public AdRequest() {
    }

    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder(int kind) {
        }

        public Builder addNetworkExtras(Bundle networkExtras) {
            return this;
        }
    }
}
