package com.game.engine.core;

/**
 * Engine stand-in: the achievements service. Plain stand-in: there is no service to tell.
 */
public final class Achievements {
    public static void unlock() {
    }

    public static void updateProgress() {
    }
}
