package wallpaper.scene;

import modifiers.SimpleModifier;

/**
 * Modifier that only forwards an ActionCallback as its listener.
 */
public final class CallbackAction extends SimpleModifier {
    public CallbackAction(ActionCallback callback) {
        super(callback);
    }
}
