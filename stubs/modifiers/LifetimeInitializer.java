// Stand-in for the engine's particle expire initializer: a random lifetime between min and max seconds.
package modifiers;

import initializers.ParticleInitializer;
import particles.Particle;

public final class LifetimeInitializer implements ParticleInitializer {
    public float min;
    public float max;

    @Override
    public void onInitialize(Particle particle) {
        particle.lifetime = Particle.random(min, max);
    }
}
