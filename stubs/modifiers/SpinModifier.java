// Stand-in for the engine's timed particle modifier: changes a value between two ages of each particle.
package modifiers;

import curves.EaseFunction;
import particles.Particle;

public abstract class SpinModifier {
    public final float fromTime;
    public final float toTime;
    public final float fromValue;
    public final float valueRange;
    public final EaseFunction ease;

    public SpinModifier(float fromTime, float toTime, float from, float to, EaseFunction ease) {
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.fromValue = from;
        this.valueRange = to - from;
        this.ease = ease;
    }

    public final void onUpdate(Particle particle) {
        if (particle.age >= fromTime && particle.age <= toTime) {
            apply(particle, ease.get(particle.age - fromTime, toTime - fromTime));
        }
    }

    protected abstract void apply(Particle particle, float share);
}
