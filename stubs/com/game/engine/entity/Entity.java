package com.game.engine.entity;

/**
 * Engine stand-in: the engine name of the entity interface ({@link com.a.a.v.IEntity}).
 */
public interface Entity extends com.a.a.v.IEntity {
}
