package com.game.core.util;

/**
 * Engine stand-in: the core log, a name of the log ({@link com.a.a.b.Log}).
 */
public class Logger extends com.a.a.b.Log {
}
