package com.a.a.ab;

/**
 * Engine stand-in: what a particle system runs on its particles (its initializers and modifiers).
 * {@link #a} runs once on each new particle, {@link #b} on each live particle every update; each
 * leaves the particle as it is unless an implementation says otherwise.
 */
public interface e {
    default void a(final com.a.a.y.a pParticle) {
    }

    default void b(final com.a.a.y.a pParticle) {
    }
}
