package com.game.engine.sound;

/**
 * Engine stand-in: a loaded sound effect under its engine name; the same thing as
 * {@code com.a.a.k.Sound}, whose methods it has.
 */
public interface Sound extends com.a.a.k.Sound {
}
