// Stand-in for the helper that builds a default ad request.
package yb;

import com.google.android.gms.ads.AdRequest;

public final class d_2 {
    public static AdRequest j() {
        return new AdRequest();
    }
}
