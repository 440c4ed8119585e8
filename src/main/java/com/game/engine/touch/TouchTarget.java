package com.game.engine.touch;

import com.game.engine.input.TouchInput;
import com.game.engine.scene.GameScene;

/**
 * What a {@link TouchGroup} carries and the scene touches: it is told when the group reaches a
 * point of its path and when the path is done, and it is a touch area of the scene. The scene
 * asks touch areas through the root methods; these bridge them to {@link #contains} and
 * {@link #onTouched}.
 */
public interface TouchTarget extends GameScene.TouchArea {
    /** The group has reached the last point of its path. */
    void release();

    /** The group has reached point pIndex of its path. */
    void onSignal(int pIndex);

    /**
     * onSignal above gets 1 up to the path length minus 1, never 0, and release follows the final
     * one.
     */
    boolean contains(float pX, float pY);

    boolean onTouched(TouchInput pEvent);

    /**
     * An event that is not a TouchInput throws ClassCastException here.
     */
    @Override
    default boolean onAreaTouched(final com.a.a.ao.TouchEvent pEvent) {
        // The engine creates its touch events as TouchEvent, a TouchInput.
        return onTouched((TouchInput) pEvent);
    }
}
