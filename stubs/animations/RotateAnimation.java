// Stand-in for the engine's single-value entity modifiers: mode 0 eases the alpha, mode 1 the rotation; with only a listener it ends at once.
package animations;

import easing.LinearEase;
import entity.BaseEntity;
import modifiers.ModifierListener;
import modifiers.SingleValueModifier;

public class RotateAnimation extends SingleValueModifier {
    public final int mode;

    public RotateAnimation(int mode, float duration, float from, float to) {
        super(duration, from, to, null, LinearEase.getInstance());
        this.mode = mode;
    }

    public RotateAnimation(ModifierListener listener) {
        super(0, 0, 0, listener, LinearEase.getInstance());
        this.mode = -1;
    }

    @Override
    public void onValueChanged(Object item, float secondsElapsed, float value) {
        BaseEntity entity = (BaseEntity) item;
        if (mode == 0) {
            entity.color.alpha = value;
        } else if (mode == 1) {
            entity.setRotation(value);
        }
    }
}
