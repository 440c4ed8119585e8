package com.a.a.ab;

/**
 * Engine stand-in: a particle modifier that its callers build without arguments; given nothing to
 * apply, it leaves the particles as they are.
 */
public class a implements ParticleFeature {
}
