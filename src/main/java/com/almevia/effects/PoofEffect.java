package com.almevia.effects;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

/**
 * Short animated puff sprite that detaches itself from layer 2 when its timer ends.
 */
public final class PoofEffect extends com.a.a.aj.AnimatedSprite
{
    private static com.a.a.m.Engine assets;
    private static com.a.a.av.TiledTextureRegion poofTexture;
    private static com.a.a.ad.Scene layer;

    private com.a.a.x.f.ModifierFinishListener finishCallback;
    private com.a.a.x.FadeOutModifier timer;
    private Runnable resetTask;

    /**
     * Four 70 ms frames total 280 ms, matching the 0.28 second timer.
     */
    private long[] frameDurations = {70, 70, 70, 70};
    private int[] frameIndices = {0, 2, 1, 0};

    public PoofEffect()
    {
        // Requires load to have run first, or poofTexture is null.
        this(poofTexture.copy());

        setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        finishCallback = new com.a.a.x.f.ModifierFinishListener()
        {
            @Override
            public void onModifierFinished()
            {
                // Removal is handed to assets.a as a Runnable rather than done inside the
                // callback.
                assets.runOnUpdateThread(resetTask);
            }
        };

        timer = new com.a.a.x.FadeOutModifier(0.28f, finishCallback);

        resetTask = new Runnable()
        {
            @Override
            public void run()
            {
                clearModifiers();

                layer.getLayer(2).detachChild(PoofEffect.this);
            }
        };
    }

    private PoofEffect(final com.a.a.av.TiledTextureRegion texture)
    {
        super(-100.0f, -100.0f, texture, (byte) 0);
    }

    public static void load(final Context context, final com.a.a.m.Engine assets, final com.a.a.at.TextureAtlas loader)
    {
        PoofEffect.assets = assets;

        // Load the poof animation texture.
        final String path = "shared/gfx/fx/poof.png";

        poofTexture = com.a.a.av.TextureRegionFactory.createTiledFromAsset(loader, context, path, 896, 0, 1, 3);

        assets.getTextureManager().load(loader);
    }

    /**
     * Layer is static, so the last layer passed is the one every instance detaches from.
     */
    public void spawn(final float x, final float y, final com.a.a.ad.Scene layer)
    {
        PoofEffect.layer = layer;

        // Resets the timer so a restarted puff gets its full 0.28 seconds.
        timer.reset();

        clearModifiers();

        setCurrentTileIndex(0);

        setPosition(x, y);

        PoofEffect.layer.getLayer(2).attachChild(this);

        animate(frameDurations, frameIndices, 0);
        registerModifier(timer);
    }
}
