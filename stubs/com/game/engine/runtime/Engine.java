package com.game.engine.runtime;

/**
 * Engine stand-in: an engine name of the engine handle ({@link com.a.a.m.Engine}).
 */
public class Engine extends com.game.core.engine.GameEngine {
    public Engine(final android.content.Context pContext, final com.a.a.n.Camera pCamera) {
        super(pContext, pCamera);
    }
}
