package com.game.engine.core;

/**
 * Engine stand-in: an engine name of the engine handle ({@link com.a.a.m.Engine}). The activity
 * creates its engine as this class, so it is every engine name.
 */
public class GameEngine extends com.game.engine.runtime.Engine {
    public GameEngine(final android.content.Context pContext, final com.a.a.n.Camera pCamera) {
        super(pContext, pCamera);
    }

    public void post(final Runnable pRunnable) {
        runOnUpdateThread(pRunnable);
    }
}
