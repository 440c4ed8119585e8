package com.game.core.engine;

/**
 * Engine stand-in: a core name of the engine handle ({@link com.a.a.m.a}).
 */
public class Engine extends com.a.a.m.a {
    public Engine(final android.content.Context pContext, final com.a.a.n.a pCamera) {
        super(pContext, pCamera);
    }
}
