// Stand-in for the ads SDK's ad request built from its builder.
package ads;

import z5.f_2;

public class AdRequest extends f_2 {
    public AdRequest(AdRequestBuilder builder) {
    }
}
