package app.config;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.wallpaper.ui.ToastCanceler;

/**
 * Base for the settings fragments; subclasses set context in onAttach and rootView in
 * onCreateView, and showToast needs context set first.
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;
    public Context context;

    public final void showToast(String t){
        Toast toast;
        toast = Toast.makeText(this.context, t, Toast.LENGTH_SHORT);
        toast.show();
        // The Handler binds to the calling thread's looper, so showToast must run on a thread that
        // has one, normally the main thread.
        Handler handler = new Handler();
        Handler delayHandler = handler;
        // Cancels the toast again after half a second
        delayHandler.postDelayed(new ToastCanceler(toast,1), 500L);
    }
}
