package com.a.a.ab;

/**
 * Engine stand-in: what a particle system runs on its particles (its initializers and modifiers).
 * {@link #a} runs once on each new particle, {@link #b} on each live particle every update.
 */
public interface e {
    void a(com.a.a.y.a pParticle);

    void b(com.a.a.y.a pParticle);
}
