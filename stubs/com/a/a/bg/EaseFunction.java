package com.a.a.bg;

/**
 * Engine stand-in: an ease function. Maps the elapsed fraction of a modifier (0..1) to the
 * fraction of the way from its start value to its end value.
 */
public interface EaseFunction {
    float getPercentage(float pFraction);
}
