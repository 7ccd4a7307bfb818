// Stand-in for the engine's move modifier: eases an entity's x and y from a start point to an end point.
package modifiers;

import animations.Animation;
import curves.EaseFunction;
import easing.LinearEase;
import entity.BaseEntity;

public class DoubleValueModifier extends Animation {
    public float fromX;
    public float deltaX;
    public float fromY;
    public float deltaY;
    public final EaseFunction ease;

    public DoubleValueModifier(float duration, float fromX, float toX, float fromY, float toY) {
        this(duration, fromX, toX, fromY, toY, null, LinearEase.getInstance());
    }

    public DoubleValueModifier(float duration, float fromX, float toX, float fromY, float toY, ModifierListener listener, EaseFunction ease) {
        this.secondsTotal = duration;
        this.fromX = fromX;
        this.deltaX = toX - fromX;
        this.fromY = fromY;
        this.deltaY = toY - fromY;
        this.listener = listener;
        this.ease = ease;
    }

    @Override
    public void onProgress(float secondsElapsed, Object item) {
        float share = ease.get(secondsElapsed, secondsTotal);
        ((BaseEntity) item).setPosition(fromX + deltaX * share, fromY + deltaY * share);
    }
}
