package com.game.core.update;

/**
 * Engine stand-in: the core name of the update handler ({@link com.a.a.p.UpdateHandler}): onUpdate
 * is its per-frame call, reset its reset.
 */
public interface UpdateHandler extends com.game.engine.decor.Decoration {
    void onUpdate(float pSecondsElapsed);

    @Override
    void reset();
}
