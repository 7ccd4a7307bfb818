// Compile-only stand-in for a Firebase messaging internal.
package messaging;

import android.content.Intent;

public class MessageEnvelope {
    public Intent intent;
}
