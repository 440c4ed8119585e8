package com.game.engine.image;

/**
 * Engine stand-in: an engine name of the texture atlas ({@link com.a.a.at.TextureAtlas}). Atlases
 * that several names must accept are created as this class, so each is every atlas name.
 */
public class ImageSheet extends com.game.engine.texture.TextureAtlas {
    public ImageSheet(final int pWidth, final int pHeight, final com.a.a.at.TextureOptions pOptions) {
        super(pWidth, pHeight, pOptions);
    }
}
