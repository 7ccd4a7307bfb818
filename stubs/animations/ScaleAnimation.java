// Stand-in for the engine's scale modifier.
package animations;

import easing.LinearEase;
import entity.BaseEntity;
import modifiers.SingleValueModifier;

public final class ScaleAnimation extends SingleValueModifier {
    public ScaleAnimation(float duration, float from, float to) {
        super(duration, from, to, null, LinearEase.getInstance());
    }

    @Override
    public void onValueChanged(Object item, float secondsElapsed, float value) {
        ((BaseEntity) item).setScale(value);
    }
}
