package com.game.core.easing;

/**
 * Engine stand-in: the linear ease (the value moves at a steady rate).
 */
public final class LinearEase implements EaseFunction {
    private static final LinearEase INSTANCE = new LinearEase();

    public static com.a.a.bg.EaseFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pFraction) {
        return pFraction;
    }
}
