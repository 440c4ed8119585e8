package com.a.a.s;

/**
 * Engine stand-in: the timer callback. Called with the timer once its seconds have passed.
 */
public interface TimerCallback {
    void onTimePassed(Timer pTimer);
}
