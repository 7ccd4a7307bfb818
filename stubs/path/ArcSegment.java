// Stand-in for the engine's particle rotation modifier.
package path;

import easing.LinearEase;
import modifiers.SpinModifier;
import particles.Particle;

public final class ArcSegment extends SpinModifier {
    public ArcSegment(float fromTime, float toTime, float fromRotation, float toRotation) {
        super(fromTime, toTime, fromRotation, toRotation, LinearEase.getInstance());
    }

    @Override
    protected void apply(Particle particle, float share) {
        particle.sprite.setRotation(fromValue + valueRange * share);
    }
}
