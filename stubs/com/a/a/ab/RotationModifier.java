package com.a.a.ab;

/**
 * Engine stand-in: the particle rotation modifier (the effects' rotationModifier). Its callers build it
 * without arguments; given nothing to apply, it leaves the particles as they are.
 */
public class RotationModifier implements ParticleFeature {
}
