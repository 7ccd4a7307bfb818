// Stand-in for the engine's particle blend-function initializer; the stand-in sprite draws nothing, so the factors go unused.
package initializers;

import particles.Particle;

public final class BlendInitializer implements ParticleInitializer {
    public int sourceFactor;
    public int destinationFactor;

    @Override
    public void onInitialize(Particle particle) {
    }
}
