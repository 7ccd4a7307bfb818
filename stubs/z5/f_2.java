// Stand-in for the ads SDK's ad request: carries the network extras (e.g. "npa").
package z5;

import android.os.Bundle;

public class f_2 {
    public final Bundle extras;

    public f_2(Bundle extras) {
        this.extras = extras;
    }
}
