package com.game.engine.ease;

/**
 * Engine stand-in: the engine name of the back ease-out instance ({@link com.a.a.bg.d}).
 */
public final class DefaultEase {
    public static com.a.a.bg.h getInstance() {
        return com.a.a.bg.d.getInstance();
    }
}
