package com.a.a.at;

/**
 * Engine stand-in: texture options (filtering) for an atlas. Nothing is drawn, so they are only
 * kept with the atlas.
 */
public final class TextureOptions {
    public static final TextureOptions b = new TextureOptions();
    public static final TextureOptions f = new TextureOptions();

    private TextureOptions() {
    }
}
