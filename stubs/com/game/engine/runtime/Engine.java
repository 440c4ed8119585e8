package com.game.engine.runtime;

/**
 * Engine stand-in: an engine name of the engine handle ({@link com.a.a.m.a}).
 */
public class Engine extends com.game.core.engine.GameEngine {
    public Engine(final android.content.Context pContext, final com.a.a.n.a pCamera) {
        super(pContext, pCamera);
    }
}
