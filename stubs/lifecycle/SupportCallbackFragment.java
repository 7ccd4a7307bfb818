// Compile-only stand-in for a Play Services lifecycle fragment.
package lifecycle;

import android.os.Bundle;

public class SupportCallbackFragment {
    public int state;
    public Bundle savedState;
}
