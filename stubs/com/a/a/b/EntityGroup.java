package com.a.a.b;

/**
 * Engine stand-in: a group entity that holds children (and menu scenes, which move with it).
 */
public class EntityGroup extends com.a.a.v.Entity {
    public EntityGroup() {
    }
}
