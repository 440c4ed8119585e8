package com.a.a.bg;

/**
 * Engine stand-in: the quadratic ease-in-out (slow at both ends), used by the reload label.
 */
public final class EaseQuadInOut implements EaseFunction {
    private static final EaseQuadInOut INSTANCE = new EaseQuadInOut();

    public static EaseFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pFraction) {
        if (pFraction < 0.5f) {
            return 2 * pFraction * pFraction;
        }
        final float t = 1 - pFraction;
        return 1 - 2 * t * t;
    }
}
