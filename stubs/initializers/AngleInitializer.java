// Stand-in for the engine's particle angle initializer: a random start angle.
package initializers;

import particles.Particle;

public final class AngleInitializer implements ParticleInitializer {
    @Override
    public void onInitialize(Particle particle) {
        particle.sprite.setRotation(Particle.random(0, 360));
    }
}
