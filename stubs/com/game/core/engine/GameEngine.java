package com.game.core.engine;

/**
 * Engine stand-in: a core name of the engine handle ({@link com.a.a.m.Engine}).
 */
public class GameEngine extends Engine {
    public GameEngine(final android.content.Context pContext, final com.a.a.n.Camera pCamera) {
        super(pContext, pCamera);
    }
}
