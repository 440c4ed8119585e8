package com.game.engine.ease;

/**
 * Engine stand-in: the swing of a bird's sway, slow at both ends (sine ease-in-out).
 */
public final class SwingEase implements com.a.a.bg.EaseFunction {
    private static final SwingEase INSTANCE = new SwingEase();

    public static com.a.a.bg.EaseFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pFraction) {
        return (float) (0.5 - 0.5 * Math.cos(Math.PI * pFraction));
    }
}
