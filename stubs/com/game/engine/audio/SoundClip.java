package com.game.engine.audio;

/**
 * Engine stand-in: a loaded sound effect under its audio name; the same thing as
 * {@code com.a.a.k.Sound}, whose methods it has.
 */
public interface SoundClip extends com.a.a.k.Sound {
}
