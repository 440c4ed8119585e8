package com.a.a.aa;

/**
 * Engine stand-in: a particle initializer that its callers build without arguments; given nothing
 * to apply, it leaves new particles as they are.
 */
public class a implements com.a.a.ab.ParticleFeature {
}
