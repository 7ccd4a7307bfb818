/*
 * RotateAnimation wrapping an ActionCallback; MoveCallback registers one to start the return move.
 */
package wallpaper.scene;

import animations.RotateAnimation;

public final class CallbackAction extends RotateAnimation {
    public CallbackAction(ActionCallback callback) {
        super(callback);
    }
}
