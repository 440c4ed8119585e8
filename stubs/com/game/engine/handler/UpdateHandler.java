package com.game.engine.handler;

/**
 * Engine stand-in: the engine name of the update handler ({@link com.a.a.p.UpdateHandler}): update
 * is its per-frame call, reset its reset.
 */
public interface UpdateHandler extends com.game.engine.decor.Decoration {
    void update(float pSecondsElapsed);

    @Override
    void reset();

    @Override
    default void onUpdate(final float pSecondsElapsed) {
        update(pSecondsElapsed);
    }
}
