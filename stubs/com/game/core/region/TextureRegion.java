package com.game.core.region;

/**
 * Engine stand-in: a core name of the texture region ({@link com.a.a.av.TextureRegion}). Plain
 * regions are created as this class, so each is every plain region name.
 */
public class TextureRegion extends com.game.core.texture.TextureRegion {
    public TextureRegion(final com.a.a.at.TextureAtlas pAtlas, final int pTextureX, final int pTextureY, final int pWidth,
            final int pHeight) {
        super(pAtlas, pTextureX, pTextureY, pWidth, pHeight);
    }
}
