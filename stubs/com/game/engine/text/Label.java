package com.game.engine.text;

/**
 * Engine stand-in: the engine name of the text entity ({@link com.a.a.ak.b}).
 */
public class Label extends com.a.a.ak.b {
    public Label(final float pX, final float pY, final com.a.a.as.a pFont, final String pText) {
        super(pX, pY, pFont, pText);
    }
}
