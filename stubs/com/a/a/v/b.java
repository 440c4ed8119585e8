package com.a.a.v;

/**
 * Engine stand-in: the entity interface. Anything that can be attached as a child of an entity,
 * a layer or a group. Every implementation is a {@link a}, which does the work.
 */
public interface b {
}
