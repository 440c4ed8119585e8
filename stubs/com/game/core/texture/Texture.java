package com.game.core.texture;

/**
 * Engine stand-in: a core name of the texture atlas ({@link com.a.a.at.TextureAtlas}).
 */
public class Texture extends com.a.a.at.TextureAtlas {
    public Texture(final int pWidth, final int pHeight, final com.a.a.at.TextureOptions pOptions) {
        super(pWidth, pHeight, pOptions);
    }
}
