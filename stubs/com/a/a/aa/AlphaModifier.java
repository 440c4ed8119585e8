package com.a.a.aa;

/**
 * Engine stand-in: the particle alpha modifier (the effects' alphaModifier). Its callers build it
 * without arguments; given nothing to apply, it leaves new particles as they are.
 */
public class AlphaModifier implements com.a.a.ab.ParticleFeature {
}
