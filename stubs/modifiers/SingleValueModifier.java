// Stand-in for the engine's single-value modifier: eases one value from its start to its end.
package modifiers;

import animations.Animation;
import curves.EaseFunction;

public abstract class SingleValueModifier extends Animation {
    public final float fromValue;
    public final float valueRange;
    public final EaseFunction ease;

    public SingleValueModifier(float duration, float from, float to, ModifierListener listener, EaseFunction ease) {
        this.secondsTotal = duration;
        this.fromValue = from;
        this.valueRange = to - from;
        this.listener = listener;
        this.ease = ease;
    }

    @Override
    public void onStart(Object item) {
        onUpdate(fromValue, item);
        super.onStart(item);
    }

    @Override
    public void onProgress(float secondsElapsed, Object item) {
        onValueChanged(item, secondsElapsed, fromValue + valueRange * ease.get(secondsElapsed, secondsTotal));
    }

    // The start value.
    public void onUpdate(float value, Object item) {
        onValueChanged(item, 0, value);
    }

    public abstract void onValueChanged(Object item, float secondsElapsed, float value);
}
