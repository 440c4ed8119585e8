package com.a.a.as;

/**
 * Engine stand-in: a font. Nothing is drawn, so it only keeps its size, from which text
 * measures itself.
 */
public class Font {
    private final float size;

    public Font(final float pSize) {
        this.size = pSize;
    }

    public float getSize() {
        return this.size;
    }
}
