package com.game.engine.timer;

/**
 * Engine stand-in: another engine name of the timer ({@link com.a.a.s.Timer}).
 */
public class TimerHandler extends DelayTimer {
    public TimerHandler(final float pSeconds, final TimerCallback pCallback) {
        super(pSeconds, pCallback);
    }
}
