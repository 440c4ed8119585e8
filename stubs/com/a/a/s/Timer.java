package com.a.a.s;

/**
 * Engine stand-in: a timer, run as an update handler on the entity or scene it is registered with.
 * Once its seconds have passed it calls its callback once; a reset (or a reset after a new
 * duration) arms it again, also from inside the callback.
 */
public class Timer implements com.a.a.p.UpdateHandler {
    private final TimerCallback callback;
    private float seconds;
    private float elapsed;
    private boolean fired;

    public Timer(final float pSeconds, final TimerCallback pCallback) {
        this.seconds = pSeconds;
        this.callback = pCallback;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (!this.fired) {
            this.elapsed += pSecondsElapsed;
            if (this.elapsed >= this.seconds) {
                this.fired = true;
                this.callback.onTimePassed(this);
            }
        }
    }

    @Override
    public void reset() {
        this.elapsed = 0;
        this.fired = false;
    }

    public void setDuration(final float pSeconds) {
        this.seconds = pSeconds;
    }

    public float getSeconds() {
        return this.seconds;
    }

    public void restart() {
        reset();
    }

    public void setSeconds(final float pSeconds) {
        setDuration(pSeconds);
    }

    public void setDelay(final float pSeconds) {
        setDuration(pSeconds);
    }
}
