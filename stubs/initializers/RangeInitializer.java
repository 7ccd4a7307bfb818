// Stand-in for the engine's particle velocity (mode 1) and acceleration (mode 0) initializers: random x and y within the ranges.
package initializers;

import particles.Particle;

public final class RangeInitializer implements ParticleInitializer {
    public final float minX;
    public final float maxX;
    public final float minY;
    public final float maxY;
    public final int mode;

    public RangeInitializer(float minX, float maxX, float minY, float maxY, int mode) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        this.mode = mode;
    }

    @Override
    public void onInitialize(Particle particle) {
        float x = Particle.random(minX, maxX);
        float y = Particle.random(minY, maxY);
        if (mode == 1) {
            particle.velocityX = x;
            particle.velocityY = y;
        } else {
            particle.accelerationX = x;
            particle.accelerationY = y;
        }
    }
}
