package com.game.engine.social;

/**
 * Engine stand-in: a post to a sharing service. Plain stand-in: nothing is posted.
 */
public class SharePost {
    /** Told how a post went. */
    public interface Callback {
    }
}
