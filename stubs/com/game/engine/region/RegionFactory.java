package com.game.engine.region;

/**
 * Engine stand-in: an engine name of the region factory ({@link com.a.a.av.TextureRegionFactory}),
 * for tiled regions.
 */
public final class RegionFactory {
    private RegionFactory() {
    }

    public static TiledRegion createTiled(final com.a.a.at.TextureAtlas pAtlas, final android.content.Context pContext,
            final String pAssetPath, final int pTextureX, final int pTextureY, final int pColumns, final int pRows) {
        return com.a.a.av.TextureRegionFactory.createTiledFromAsset(pAtlas, pContext, pAssetPath, pTextureX, pTextureY, pColumns, pRows);
    }
}
