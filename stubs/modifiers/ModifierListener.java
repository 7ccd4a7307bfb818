// Stand-in for the engine's modifier listener: told when a modifier starts and when it ends.
package modifiers;

import tweening.Tween;

public interface ModifierListener {
    void onAction(Object item);

    void onEvent(Tween modifier, Object item);
}
