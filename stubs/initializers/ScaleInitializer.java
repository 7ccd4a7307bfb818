// Stand-in for the engine's particle scale initializer: a random scale between min and max.
package initializers;

import particles.Particle;

public class ScaleInitializer implements ParticleInitializer {
    public final float min;
    public final float max;

    public ScaleInitializer(float scale) {
        this(scale, scale);
    }

    public ScaleInitializer(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public void onInitialize(Particle particle) {
        particle.sprite.setScale(Particle.random(min, max));
    }
}
