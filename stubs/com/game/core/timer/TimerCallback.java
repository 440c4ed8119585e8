package com.game.core.timer;

/**
 * Engine stand-in: the core name of the timer callback ({@link com.a.a.s.TimerCallback}). Every
 * core-named timer is a {@link Timer}.
 */
public interface TimerCallback extends com.a.a.s.TimerCallback {
    void onTimeout(Timer pTimer);

    @Override
    default void onTimePassed(final com.a.a.s.Timer pTimer) {
        onTimeout((Timer) pTimer);
    }
}
