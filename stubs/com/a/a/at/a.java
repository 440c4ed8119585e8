package com.a.a.at;

/**
 * Engine stand-in: a texture atlas, the image that regions are cut from. Nothing is drawn, so it
 * only keeps its size and options; the texture manager records it when loaded.
 */
public class a {
    private final int width;
    private final int height;
    private final c options;

    public a(final int pWidth, final int pHeight, final c pOptions) {
        this.width = pWidth;
        this.height = pHeight;
        this.options = pOptions;
    }
}
