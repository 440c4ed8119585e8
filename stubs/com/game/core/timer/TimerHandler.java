package com.game.core.timer;

/**
 * Engine stand-in: another core name of the timer ({@link com.a.a.s.Timer}).
 */
public class TimerHandler extends Timer {
    public TimerHandler(final float pSeconds, final TimerCallback pCallback) {
        super(pSeconds, pCallback);
    }
}
