package com.game.engine.align;

/**
 * Engine stand-in: the engine name of the horizontal alignment ({@link com.a.a.be.b}).
 */
public final class TextAlign {
    public static final com.a.a.be.b LEFT = com.a.a.be.b.LEFT;
    public static final com.a.a.be.b CENTER = com.a.a.be.b.CENTER;
    public static final com.a.a.be.b RIGHT = com.a.a.be.b.RIGHT;

    private TextAlign() {
    }
}
