package com.game.core.util;

/**
 * Engine stand-in: the explosion feedback report, a name of the log ({@link com.a.a.b.Log}).
 */
public class Feedback extends com.a.a.b.Log {
}
