// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

import com.google.android.gms.internal.measurement.y0_2;

public class CallbackSender {
    public void sendLong(y0_2 receiver, long value) {
    }
}
