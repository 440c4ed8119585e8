package com.a.a.bg;

/**
 * Engine stand-in: the quadratic ease-in (starts slow, speeds up), used by the exit slides.
 */
public final class b implements h {
    private static final b INSTANCE = new b();

    public static h getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pFraction) {
        return pFraction * pFraction;
    }
}
