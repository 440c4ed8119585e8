package com.game.engine.input;

/**
 * Engine stand-in: an engine name of the touch event ({@link com.a.a.ao.TouchEvent}).
 */
public class TouchInput extends com.a.a.ao.TouchEvent {
    protected TouchInput(final int pAction, final float pX, final float pY) {
        super(pAction, pX, pY);
    }
}
