// Stand-in for the ads SDK's ad request builder (the stand-in ads ignore network extras).
package ads;

import android.os.Bundle;

public class AdRequestBuilder {
    public AdRequestBuilder(int kind) {
    }

    public AdRequestBuilder addNetworkExtras(Bundle networkExtras) {
        return this;
    }
}
