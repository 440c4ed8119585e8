package com.game.core.entity;

/**
 * Engine stand-in: the core debug log, a name of the log ({@link com.a.a.b.Log}).
 */
public class Debug extends com.a.a.b.Log {
}
