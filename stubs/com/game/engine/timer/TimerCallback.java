package com.game.engine.timer;

/**
 * Engine stand-in: the engine name of the timer callback ({@link com.a.a.s.TimerCallback}). Every
 * engine-named timer is a {@link DelayTimer}.
 */
public interface TimerCallback extends com.a.a.s.TimerCallback {
    void onElapsed(DelayTimer pTimer);

    @Override
    default void onTimePassed(final com.a.a.s.Timer pTimer) {
        onElapsed((DelayTimer) pTimer);
    }
}
