package com.game.core.region;

/**
 * Engine stand-in: a core name of the region factory ({@link com.a.a.av.TextureRegionFactory}).
 */
public final class TextureRegionFactory {
    private TextureRegionFactory() {
    }

    public static TextureRegion createFromAsset(final com.a.a.at.TextureAtlas pAtlas, final android.content.Context pContext,
            final String pAssetPath, final int pTextureX, final int pTextureY) {
        return com.a.a.av.TextureRegionFactory.createFromAsset(pAtlas, pContext, pAssetPath, pTextureX, pTextureY);
    }
}
