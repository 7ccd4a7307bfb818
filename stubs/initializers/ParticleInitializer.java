// Stand-in for the engine's particle initializer: sets a new particle up.
package initializers;

import particles.Particle;

public interface ParticleInitializer {
    void onInitialize(Particle particle);
}
