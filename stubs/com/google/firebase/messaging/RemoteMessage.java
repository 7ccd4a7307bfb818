// Stand-in for Firebase's RemoteMessage: the delivered extras bundle and its data map.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

public final class RemoteMessage {
    public final Bundle bundle;
    /** Null until filled from the bundle. */
    public Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        // Unlike Firebase, which gives an empty map, this can return null.
        return data;
    }
}
