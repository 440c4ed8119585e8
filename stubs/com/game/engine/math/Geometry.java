package com.game.engine.math;

/**
 * Engine stand-in: the engine name of the math helpers ({@link com.a.a.be.MathUtils}).
 */
public class Geometry extends com.a.a.be.MathUtils {
}
