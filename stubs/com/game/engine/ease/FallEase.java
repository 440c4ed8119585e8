package com.game.engine.ease;

/**
 * Engine stand-in: the fall of a bird's hop, speeding up as it comes down: the quadratic ease-in
 * ({@link com.a.a.bg.EaseQuadIn}).
 */
public final class FallEase {
    public static com.a.a.bg.EaseFunction getInstance() {
        return com.a.a.bg.EaseQuadIn.getInstance();
    }
}
