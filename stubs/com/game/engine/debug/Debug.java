package com.game.engine.debug;

/**
 * Engine stand-in: the engine debug log, a name of the log ({@link com.a.a.b.Log}).
 */
public class Debug extends com.a.a.b.Log {
}
