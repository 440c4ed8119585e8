package com.game.core.graphics;

/**
 * Engine stand-in: the core name of the entity interface ({@link com.a.a.v.IEntity}).
 */
public interface Renderable extends com.a.a.v.IEntity {
}
