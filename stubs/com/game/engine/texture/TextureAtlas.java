package com.game.engine.texture;

/**
 * Engine stand-in: an engine name of the texture atlas ({@link com.a.a.at.TextureAtlas}).
 */
public class TextureAtlas extends com.game.core.atlas.TextureAtlas {
    public TextureAtlas(final int pWidth, final int pHeight, final com.a.a.at.TextureOptions pOptions) {
        super(pWidth, pHeight, pOptions);
    }
}
