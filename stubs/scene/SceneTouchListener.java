// Stand-in for the engine's scene touch listener.
package scene;

import android.view.MotionEvent;

public interface SceneTouchListener {
    void onTouchEvent(MotionEvent event);
}
