package com.game.core.timer;

/**
 * Engine stand-in: the core name of the timer callback ({@link com.a.a.s.a}). Every core-named
 * timer is a {@link Timer}.
 */
public interface TimerCallback extends com.a.a.s.a {
    void onTimeout(Timer pTimer);

    @Override
    default void onTimePassed(final com.a.a.s.b pTimer) {
        onTimeout((Timer) pTimer);
    }
}
