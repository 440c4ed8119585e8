package com.a.a.bg;

/**
 * Engine stand-in: the back ease-out (fast, overshoots the end by about a tenth, then settles),
 * used by the enter slides and the hunts' springs.
 */
public final class EaseBackOut implements EaseFunction {
    private static final float OVERSHOOT = 1.70158f;
    private static final EaseBackOut INSTANCE = new EaseBackOut();

    public static EaseFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pFraction) {
        final float t = pFraction - 1;
        return 1 + t * t * ((OVERSHOOT + 1) * t + OVERSHOOT);
    }
}
