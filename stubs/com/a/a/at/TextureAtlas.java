package com.a.a.at;

/**
 * Engine stand-in: a texture atlas, the image that regions are cut from. Nothing is drawn, so it
 * keeps nothing: regions take their size from their asset image.
 */
public class TextureAtlas {
    public TextureAtlas(final int pWidth, final int pHeight, final TextureOptions pOptions) {
    }
}
