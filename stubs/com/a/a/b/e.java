package com.a.a.b;

/**
 * Engine stand-in: a group entity that holds children (and menu scenes, which move with it).
 */
public class e extends com.a.a.v.a {
    public e() {
    }
}
