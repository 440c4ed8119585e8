package com.game.core.atlas;

/**
 * Engine stand-in: a core name of the texture atlas ({@link com.a.a.at.TextureAtlas}).
 */
public class TextureAtlas extends com.game.core.texture.Texture {
    public TextureAtlas(final int pWidth, final int pHeight, final com.a.a.at.TextureOptions pOptions) {
        super(pWidth, pHeight, pOptions);
    }
}
