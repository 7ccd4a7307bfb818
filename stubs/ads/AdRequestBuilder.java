// Stand-in for the ads SDK's ad request builder: collects the network extras.
package ads;

import android.os.Bundle;

public class AdRequestBuilder {
    final Bundle extras = new Bundle();

    public AdRequestBuilder(int kind) {
    }

    public AdRequestBuilder addNetworkExtras(Bundle networkExtras) {
        extras.putAll(networkExtras);
        return this;
    }
}
