package com.a.a.ab;

/**
 * Engine stand-in: gives each new particle a life of between its minimum and maximum seconds;
 * the particle system removes the particle when its life is over.
 */
public class LifetimeModifier implements ParticleFeature {
    private final float minLifeTime;
    private final float maxLifeTime;

    public LifetimeModifier(final float pMinLifeTime, final float pMaxLifeTime) {
        this.minLifeTime = pMinLifeTime;
        this.maxLifeTime = pMaxLifeTime;
    }

    @Override
    public void onInitializeParticle(final com.a.a.y.Particle pParticle) {
        pParticle.setLifeTime(this.minLifeTime + (float) Math.random() * (this.maxLifeTime - this.minLifeTime));
    }
}
