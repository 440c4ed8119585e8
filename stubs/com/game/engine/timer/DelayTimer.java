package com.game.engine.timer;

/**
 * Engine stand-in: the engine name of the timer ({@link com.a.a.s.Timer}).
 */
public class DelayTimer extends com.a.a.s.Timer {
    public DelayTimer(final float pSeconds, final com.a.a.s.TimerCallback pCallback) {
        super(pSeconds, pCallback);
    }
}
