package com.a.a.av;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Engine stand-in: the region factory. Makes a region (or a tiled region) for an image asset
 * placed at (x, y) in an atlas, sized from the image (decoded bounds only). Regions are made
 * as the most derived region class, so each fits every region name.
 */
public final class TextureRegionFactory {
    private TextureRegionFactory() {
    }

    public static com.game.core.region.TextureRegion createFromAsset(final com.a.a.at.TextureAtlas pAtlas, final Context pContext, final String pAssetPath,
            final int pTextureX, final int pTextureY) {
        final int[] size = readImageSize(pContext, pAssetPath);
        return new com.game.core.region.TextureRegion(pAtlas, pTextureX, pTextureY, size[0], size[1]);
    }

    public static com.game.engine.region.TiledRegion createTiledFromAsset(final com.a.a.at.TextureAtlas pAtlas, final Context pContext, final String pAssetPath,
            final int pTextureX, final int pTextureY, final int pColumns, final int pRows) {
        final int[] size = readImageSize(pContext, pAssetPath);
        return new com.game.engine.region.TiledRegion(pAtlas, pTextureX, pTextureY, size[0], size[1], pColumns, pRows);
    }

    /** Width and height of the asset image; 0 x 0 (logged) when it cannot be read. */
    private static int[] readImageSize(final Context pContext, final String pAssetPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (final IOException e) {
            Log.e("Engine", "Failed loading image asset: " + pAssetPath, e);
            return new int[] { 0, 0 };
        }
        return new int[] { Math.max(options.outWidth, 0), Math.max(options.outHeight, 0) };
    }
}
