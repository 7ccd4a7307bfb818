// Stand-in for Glide's callback executors: results are handed over on the main looper.
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CallbackExecutors {
    public static final Executor CALLBACK_EXECUTOR = new Handler(Looper.getMainLooper())::post;
}
