package com.a.a.ab;

/**
 * Engine stand-in: the particle size modifier (the effects' sizeModifier). Its callers build it
 * without arguments; given nothing to apply, it leaves the particles as they are.
 */
public class SizeModifier implements ParticleFeature {
}
