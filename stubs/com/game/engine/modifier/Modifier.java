package com.game.engine.modifier;

/**
 * Engine stand-in: the base of every modifier (move, scale, rotation, alpha) and tween. A modifier
 * runs for its duration on the entity it is registered with, moving one value from its start to
 * its end through its ease, and tells its listener once when it ends. It can be reset and
 * replayed. One instance registered on several entities runs on the clock of the first entity
 * that updates it; the others take its current value, so they move together.
 */
public abstract class Modifier {
    /** Told once when the modifier ends. */
    public interface Listener extends com.a.a.x.f.ModifierFinishListener {
        void onComplete();

        @Override
        default void onModifierFinished() {
            onComplete();
        }
    }

    protected final float duration;
    private final com.a.a.x.f.ModifierFinishListener listener;
    private final com.a.a.bg.EaseFunction ease;
    private float elapsed;
    private boolean finished;
    private com.a.a.v.Entity driver;

    protected Modifier(final float pDuration, final com.a.a.x.f.ModifierFinishListener pListener, final com.a.a.bg.EaseFunction pEase) {
        this.duration = pDuration;
        this.listener = pListener;
        this.ease = pEase;
    }

    /** Sets the entity's value for the eased fraction of the way from start to end. */
    protected abstract void apply(com.a.a.v.Entity pEntity, float pFraction);

    /** Called by the entity once a frame while registered. */
    public final void onUpdate(final com.a.a.v.Entity pEntity, final float pSecondsElapsed) {
        if (this.driver == null) {
            this.driver = pEntity;
        }
        if (pEntity != this.driver) {
            if (this.elapsed > 0) {
                apply(pEntity, this.easedFraction());
            }
            return;
        }
        if (this.finished) {
            return;
        }
        this.elapsed = Math.min(this.duration, this.elapsed + pSecondsElapsed);
        apply(pEntity, this.easedFraction());
        if (this.elapsed >= this.duration) {
            this.finished = true;
            if (this.listener != null) {
                this.listener.onModifierFinished();
            }
        }
    }

    private float easedFraction() {
        final float fraction = this.duration <= 0 ? 1 : this.elapsed / this.duration;
        return this.ease == null ? fraction : this.ease.getPercentage(fraction);
    }

    public final boolean isFinished() {
        return this.finished;
    }

    /** Back to the start: the next update runs it again from its start value. */
    public void reset() {
        this.elapsed = 0;
        this.finished = false;
        this.driver = null;
    }
}
