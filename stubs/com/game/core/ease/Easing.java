package com.game.core.ease;

/**
 * Engine stand-in: the core name of the back ease-out instance ({@link com.a.a.bg.EaseBackOut}).
 */
public final class Easing {
    public static com.a.a.bg.EaseFunction getInstance() {
        return com.a.a.bg.EaseBackOut.getInstance();
    }
}
