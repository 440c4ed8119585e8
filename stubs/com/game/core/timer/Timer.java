package com.game.core.timer;

/**
 * Engine stand-in: the core name of the timer ({@link com.a.a.s.Timer}).
 */
public class Timer extends com.game.engine.timer.DelayTimer {
    public Timer(final float pSeconds, final TimerCallback pCallback) {
        super(pSeconds, pCallback);
    }
}
