package com.game.engine.common;

/**
 * Engine stand-in: the engine trace log, a name of the log ({@link com.a.a.b.Log}).
 */
public class Log extends com.a.a.b.Log {
}
