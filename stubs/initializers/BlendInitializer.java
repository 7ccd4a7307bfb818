// Stand-in for the engine's particle blend-function initializer.
package initializers;

import particles.Particle;

public final class BlendInitializer implements ParticleInitializer {
    public int sourceFactor;
    public int destinationFactor;

    @Override
    public void onInitialize(Particle particle) {
        particle.blendSource = sourceFactor;
        particle.blendDestination = destinationFactor;
    }
}
