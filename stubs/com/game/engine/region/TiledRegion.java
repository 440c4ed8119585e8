package com.game.engine.region;

/**
 * Engine stand-in: the engine name of the tiled texture region
 * ({@link com.a.a.av.TiledTextureRegion}). Tiled regions are created as this class, so each is
 * every tiled region name.
 */
public class TiledRegion extends com.a.a.av.TiledTextureRegion {
    public TiledRegion(final com.a.a.at.TextureAtlas pAtlas, final int pTextureX, final int pTextureY, final int pWidth,
            final int pHeight, final int pColumns, final int pRows) {
        super(pAtlas, pTextureX, pTextureY, pWidth, pHeight, pColumns, pRows);
    }

    public void setLooping(final boolean pMirrored) {
        setMirrored(pMirrored);
    }
}
