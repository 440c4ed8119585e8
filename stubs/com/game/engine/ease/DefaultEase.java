package com.game.engine.ease;

/**
 * Engine stand-in: the engine name of the back ease-out instance ({@link com.a.a.bg.EaseBackOut}).
 */
public final class DefaultEase {
    public static com.a.a.bg.EaseFunction getInstance() {
        return com.a.a.bg.EaseBackOut.getInstance();
    }
}
