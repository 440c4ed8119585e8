package com.game.engine.ease;

/**
 * Engine stand-in: a settling ease, fast at first and gently coming to rest (cubic ease-out).
 */
public final class SettleEase implements com.a.a.bg.EaseFunction {
    private static final SettleEase INSTANCE = new SettleEase();

    public static com.a.a.bg.EaseFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pFraction) {
        final float t = 1 - pFraction;
        return 1 - t * t * t;
    }
}
