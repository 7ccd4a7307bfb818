// Stand-in for the consent SDK's consent information: reports the known status (by default unknown, not required).
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static final ConsentInformation INSTANCE = new ConsentInformation();
    /** The status the SDK knows; the form's choice updates it, a test may set it. */
    public static ConsentStatus status = ConsentStatus.UNKNOWN;
    /** Whether the user is in the EEA or unknown (consent required); a test may set it. */
    public static boolean inEeaOrUnknown;

    public static ConsentInformation getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Publisher IDs are ignored; the update never fails or goes online.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(status));
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return inEeaOrUnknown;
    }
}
