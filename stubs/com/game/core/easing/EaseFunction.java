package com.game.core.easing;

/**
 * Engine stand-in: the core name of the ease function type ({@link com.a.a.bg.EaseFunction}).
 */
public interface EaseFunction extends com.a.a.bg.EaseFunction {
}
