package com.game.engine.timer;

/**
 * Engine stand-in: the engine name of the timer ({@link com.a.a.s.b}).
 */
public class DelayTimer extends com.a.a.s.b {
    public DelayTimer(final float pSeconds, final com.a.a.s.a pCallback) {
        super(pSeconds, pCallback);
    }
}
