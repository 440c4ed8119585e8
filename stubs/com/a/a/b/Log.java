package com.a.a.b;

/**
 * Engine stand-in: the log. Every log, debug, trace, diagnostics and feedback call of the game
 * passes no message, so there is nothing to write; the other log names are subclasses.
 */
public class Log {
    public static void log() {
    }

    public static void debug() {
        log();
    }

    public static void info() {
        log();
    }

    public static void warn() {
        log();
    }

    public static void trace() {
        log();
    }

    public static void logDebug() {
        log();
    }

    public static void logError() {
        log();
    }

    public static void report() {
        log();
    }

    public static void explosion() {
        log();
    }
}
