package com.game.engine.ease;

/**
 * Engine stand-in: the rise of a bird's hop, slowing down towards the top (quadratic ease-out).
 */
public final class RiseEase implements com.a.a.bg.EaseFunction {
    private static final RiseEase INSTANCE = new RiseEase();

    public static com.a.a.bg.EaseFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pFraction) {
        return pFraction * (2 - pFraction);
    }
}
