package com.a.a.y;

import java.util.ArrayList;

/**
 * Engine stand-in: a particle system, an entity whose particles are its children. While on
 * ({@link #setParticlesSpawnEnabled(boolean)}) it spawns particles at its emitter, at a rate picked
 * each frame between its minimum and maximum (particles per second), as long as fewer than its
 * maximum are alive. Each of its initializers and modifiers ({@link com.a.a.ab.ParticleFeature})
 * runs {@code onInitializeParticle} once on every new particle and {@code onUpdateParticle} on
 * every live particle each frame; particles whose life is over are removed. {@link #resetEntity()}
 * removes all particles.
 */
public class ParticleSystem extends com.a.a.v.Entity {
    private final com.a.a.z.PointEmitter emitter;
    private final float minRate;
    private final float maxRate;
    private final int maxParticles;
    private final com.a.a.av.TextureRegion textureRegion;
    private final ArrayList<com.a.a.ab.ParticleFeature> features = new ArrayList<com.a.a.ab.ParticleFeature>();
    private final ArrayList<Particle> particles = new ArrayList<Particle>();
    private final float[] spawnPosition = new float[2];
    private int blendSource;
    private boolean spawning;
    /** Particles due to spawn; whole ones spawn, the fraction carries over to the next frame. */
    private float particlesDue;

    public ParticleSystem(final com.a.a.z.PointEmitter pEmitter, final float pMinRate, final float pMaxRate, final int pMaxParticles, final com.a.a.av.TextureRegion pTextureRegion) {
        this.emitter = pEmitter;
        this.minRate = pMinRate;
        this.maxRate = pMaxRate;
        this.maxParticles = pMaxParticles;
        this.textureRegion = pTextureRegion;
    }

    /** The blend source factor (a GL10 constant) for the particles. */
    public void setBlendSource(final int pBlendSource) {
        this.blendSource = pBlendSource;
    }

    /** Adds an initializer or modifier. */
    public void addParticleFeature(final com.a.a.ab.ParticleFeature pFeature) {
        this.features.add(pFeature);
    }

    /** Turns spawning on or off; live particles go on either way. */
    public void setParticlesSpawnEnabled(final boolean pSpawning) {
        this.spawning = pSpawning;
    }

    /** Removes every particle. */
    @Override
    public void resetEntity() {
        super.resetEntity();
        for (final Particle particle : this.particles) {
            detachChild(particle);
        }
        this.particles.clear();
        this.particlesDue = 0;
    }

    /** The particles move and age with the children, then expire, are modified, and new ones spawn. */
    @Override
    protected void onUpdate(final float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);

        for (int index = this.particles.size() - 1; index >= 0; index--) {
            final Particle particle = this.particles.get(index);
            if (particle.isExpired()) {
                detachChild(particle);
                this.particles.remove(index);
            }
        }

        for (final Particle particle : this.particles) {
            for (final com.a.a.ab.ParticleFeature feature : this.features) {
                feature.onUpdateParticle(particle);
            }
        }

        if (this.spawning) {
            final float rate = this.minRate + (float) Math.random() * (this.maxRate - this.minRate);
            this.particlesDue += rate * pSecondsElapsed;
            while (this.particlesDue >= 1 && this.particles.size() < this.maxParticles) {
                spawnParticle();
                this.particlesDue -= 1;
            }
            this.particlesDue -= (int) this.particlesDue;
        }
    }

    private void spawnParticle() {
        this.emitter.getSpawnPosition(this.spawnPosition);
        final Particle particle = new Particle(this.spawnPosition[0], this.spawnPosition[1], this.textureRegion);
        attachChild(particle);
        this.particles.add(particle);
        for (final com.a.a.ab.ParticleFeature feature : this.features) {
            feature.onInitializeParticle(particle);
        }
    }
}
