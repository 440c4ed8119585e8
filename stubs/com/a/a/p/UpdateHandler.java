package com.a.a.p;

/**
 * Engine stand-in: an update handler. The entity or scene it is registered with calls
 * {@link #onUpdate(float)} once a frame with the seconds since the last frame; {@link #reset()}
 * resets it. The other update-handler names (Decoration, the core and engine UpdateHandler,
 * Updatable) are sub-interfaces that bridge their method names to these two.
 */
public interface UpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
