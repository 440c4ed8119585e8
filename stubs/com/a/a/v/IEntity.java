package com.a.a.v;

/**
 * Engine stand-in: the entity interface. Anything that can be attached as a child of an entity,
 * a layer or a group. Every implementation is an {@link Entity}, which does the work.
 */
public interface IEntity {
}
