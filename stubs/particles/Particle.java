// Stand-in for the engine's particle: a sprite with velocity, acceleration, age and lifetime.
package particles;

import sprites.Sprite;

public final class Particle {
    public final Sprite sprite;
    public float velocityX;
    public float velocityY;
    public float accelerationX;
    public float accelerationY;
    public float age;
    public float lifetime;

    public Particle(Sprite sprite) {
        this.sprite = sprite;
    }

    public static float random(float min, float max) {
        return min + (float) Math.random() * (max - min);
    }
}
