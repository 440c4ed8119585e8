package com.game.core.easing;

/**
 * Engine stand-in: the core name of the ease function type ({@link com.a.a.bg.h}).
 */
public interface EaseFunction extends com.a.a.bg.h {
}
