package com.game.engine.text;

/**
 * Engine stand-in: the engine name of the text entity ({@link com.a.a.ak.Text}).
 */
public class Label extends com.a.a.ak.Text {
    public Label(final float pX, final float pY, final com.a.a.as.Font pFont, final String pText) {
        super(pX, pY, pFont, pText);
    }
}
