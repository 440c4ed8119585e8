package com.game.engine.update;

/**
 * Engine stand-in: another engine name of the update handler ({@link com.a.a.p.UpdateHandler}):
 * update is its per-frame call, finish its reset.
 */
public interface Updatable extends com.a.a.p.UpdateHandler {
    void update(float pSecondsElapsed);

    void finish();

    @Override
    default void onUpdate(final float pSecondsElapsed) {
        update(pSecondsElapsed);
    }

    @Override
    default void reset() {
        finish();
    }
}
