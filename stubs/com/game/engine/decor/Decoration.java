package com.game.engine.decor;

/**
 * Engine stand-in: the engine name of an update handler kept on a bird
 * ({@link com.a.a.p.UpdateHandler}).
 */
public interface Decoration extends com.a.a.p.UpdateHandler {
}
