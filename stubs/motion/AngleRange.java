// Stand-in for the engine's particle rotation initializer: a random rotation between min and max degrees.
package motion;

import initializers.ScaleInitializer;
import particles.Particle;

public final class AngleRange extends ScaleInitializer {
    public AngleRange(float min, float max) {
        super(min, max);
    }

    @Override
    public void onInitialize(Particle particle) {
        particle.sprite.setRotation(Particle.random(min, max));
    }
}
