// Stand-in for the engine's sprite particle system: spawns up to count particles a second (count alive at most) at its emitter, moves and ages them on update.
package particles;

import buffers.BufferManager;
import emitters.PointEmitter;
import entity.BaseEntity;
import initializers.ParticleInitializer;
import modifiers.SpinModifier;
import region.TextureRegion;
import sprites.Sprite;

import java.util.ArrayList;

public final class FallingParticles extends BaseEntity {
    public final PointEmitter emitter;
    public final int count;
    public final TextureRegion region;
    public final BufferManager bufferManager;
    public final ArrayList particles = new ArrayList();
    public final ArrayList initializers = new ArrayList();
    public final ArrayList particleModifiers = new ArrayList();
    private float pending;

    public FallingParticles(PointEmitter emitter, int count, TextureRegion region, BufferManager bufferManager) {
        super(0, 0);
        this.emitter = emitter;
        this.count = count;
        this.region = region;
        this.bufferManager = bufferManager;
    }

    public void addInitializer(ParticleInitializer initializer) {
        initializers.add(initializer);
    }

    public void addModifier(SpinModifier modifier) {
        particleModifiers.add(modifier);
    }

    @Override
    public void onUpdate(float seconds) {
        super.onUpdate(seconds);
        for (Object item : particles.toArray()) {
            Particle particle = (Particle) item;
            particle.age += seconds;
            if (particle.lifetime > 0 && particle.age >= particle.lifetime) {
                particles.remove(particle);
                detachChild(particle.sprite);
                bufferManager.unload(particle.sprite.vertexBuffer);
                continue;
            }
            particle.velocityX += particle.accelerationX * seconds;
            particle.velocityY += particle.accelerationY * seconds;
            Sprite sprite = particle.sprite;
            sprite.setPosition(sprite.x + particle.velocityX * seconds, sprite.y + particle.velocityY * seconds);
            for (Object modifier : particleModifiers) {
                ((SpinModifier) modifier).onUpdate(particle);
            }
        }
        pending += count * seconds;
        // Each due particle is used up even when count particles are already alive, so no backlog
        // is kept; the engine's particle system takes away only the particles it actually spawns
        // and carries the rest over to later frames.
        for (; pending >= 1; pending--) {
            if (particles.size() < count) {
                spawn();
            }
        }
    }

    private void spawn() {
        Sprite sprite = new Sprite(emitter.centerX - region.width / 2, emitter.centerY - region.height / 2, region, bufferManager);
        Particle particle = new Particle(sprite);
        for (Object initializer : initializers) {
            ((ParticleInitializer) initializer).onInitialize(particle);
        }
        for (Object modifier : particleModifiers) {
            ((SpinModifier) modifier).onUpdate(particle);
        }
        particles.add(particle);
        attachChild(sprite);
    }

    @Override
    public void dispose() {
        super.dispose();
        for (Object item : particles) {
            bufferManager.unload(((Particle) item).sprite.vertexBuffer);
        }
        particles.clear();
    }
}
