package com.game.core.ease;

/**
 * Engine stand-in: the core name of the back ease-out instance ({@link com.a.a.bg.d}).
 */
public final class Easing {
    public static com.a.a.bg.h getInstance() {
        return com.a.a.bg.d.getInstance();
    }
}
