package com.a.a.ab;

/**
 * Engine stand-in: what a particle system runs on its particles (its initializers and modifiers).
 * {@link #onInitializeParticle} runs once on each new particle, {@link #onUpdateParticle} on each
 * live particle every update; each leaves the particle as it is unless an implementation says
 * otherwise.
 */
public interface ParticleFeature {
    default void onInitializeParticle(final com.a.a.y.Particle pParticle) {
    }

    default void onUpdateParticle(final com.a.a.y.Particle pParticle) {
    }
}
