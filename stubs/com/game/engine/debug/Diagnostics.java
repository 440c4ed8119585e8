package com.game.engine.debug;

/**
 * Engine stand-in: the diagnostics report, a name of the log ({@link com.a.a.b.Log}).
 */
public class Diagnostics extends com.a.a.b.Log {
}
