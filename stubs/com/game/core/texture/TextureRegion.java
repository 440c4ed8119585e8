package com.game.core.texture;

/**
 * Engine stand-in: a core name of the texture region ({@link com.a.a.av.TextureRegion}).
 */
public class TextureRegion extends com.a.a.av.TextureRegion {
    public TextureRegion(final com.a.a.at.TextureAtlas pAtlas, final int pTextureX, final int pTextureY, final int pWidth,
            final int pHeight) {
        super(pAtlas, pTextureX, pTextureY, pWidth, pHeight);
    }
}
