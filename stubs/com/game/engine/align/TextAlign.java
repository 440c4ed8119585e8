package com.game.engine.align;

/**
 * Engine stand-in: the engine name of the horizontal alignment
 * ({@link com.a.a.be.HorizontalAlign}).
 */
public final class TextAlign {
    public static final com.a.a.be.HorizontalAlign LEFT = com.a.a.be.HorizontalAlign.LEFT;
    public static final com.a.a.be.HorizontalAlign CENTER = com.a.a.be.HorizontalAlign.CENTER;
    public static final com.a.a.be.HorizontalAlign RIGHT = com.a.a.be.HorizontalAlign.RIGHT;

    private TextAlign() {
    }
}
