package com.game.engine.core;

/**
 * Engine stand-in: the game's helpers: its log calls (a name of the log {@link com.a.a.b.Log}) and
 * the volume scaling of panned sounds.
 */
public class Util extends com.a.a.b.Log {
    /** A gain clamped to the 0..1 that a sound's volume takes. */
    public static float scaleVolume(final float pGain) {
        return Math.max(0.0f, Math.min(1.0f, pGain));
    }
}
