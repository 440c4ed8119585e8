package com.a.a.bg;

/**
 * Engine stand-in: the quadratic ease-in (starts slow, speeds up), used by the exit slides.
 */
public final class EaseQuadIn implements EaseFunction {
    private static final EaseQuadIn INSTANCE = new EaseQuadIn();

    public static EaseFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pFraction) {
        return pFraction * pFraction;
    }
}
