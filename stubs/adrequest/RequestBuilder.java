// Compile-only stand-in for a Play Services ads internal.
package adrequest;

import android.os.Bundle;

public class RequestBuilder {
    public RequestBuilder(int kind) {
    }

    public Object addExtras(Bundle extras) {
        return null;
    }
}
