// Compile-only stand-in for a Firebase messaging internal.
package messaging;

import android.content.Context;
import android.os.Bundle;

import tasks.PendingResult;

public class MessengerClient {
    /**
     * Gives null here, unlike the Firebase client, which returns an instance.
     */
    public static MessengerClient getInstance(Context context) {
        return null;
    }

    public PendingResult sendRequest(int what, Bundle data) {
        return null;
    }
}
