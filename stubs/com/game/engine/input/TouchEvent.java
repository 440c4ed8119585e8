package com.game.engine.input;

/**
 * Engine stand-in: an engine name of the touch event ({@link com.a.a.ao.TouchEvent}). The engine
 * creates its touch events as this class, so each is every touch event name.
 */
public class TouchEvent extends TouchInput {
    public TouchEvent(final int pAction, final float pX, final float pY) {
        super(pAction, pX, pY);
    }
}
