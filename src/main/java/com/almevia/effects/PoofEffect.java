/*
 * Plays a one-shot puff sprite. load stores the engine and a tiled texture in static fields, and
 * the constructor copies that texture, so load must run before any PoofEffect is built. spawn
 * attaches the sprite to layer 2, plays four frames and starts a 0.28-second fade. When the fade
 * ends, the listener queues detachTask on the engine's update thread, and that task clears the
 * modifiers and detaches the sprite.
 */
package com.almevia.effects;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public final class PoofEffect extends com.a.a.aj.AnimatedSprite
{
    private static com.a.a.m.Engine engine;
    private static com.a.a.av.TiledTextureRegion poofTexture;
    /**
     * scene is static, so each instance's detachTask uses the scene passed to the most recent
     * spawn call.
     */
    private static com.a.a.ad.Scene scene;

    private com.a.a.x.f.ModifierFinishListener finishCallback;
    private com.a.a.x.FadeOutModifier fadeOut;
    private Runnable detachTask;

    /**
     * Four frames of 70 ms each come to 280 ms, which matches the 0.28-second fade.
     */
    private long[] frameDurations = {70, 70, 70, 70};
    private int[] frameIndices = {0, 2, 1, 0};

    public PoofEffect()
    {
        this(poofTexture.copy());

        setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        finishCallback = new com.a.a.x.f.ModifierFinishListener()
        {
            @Override
            public void onModifierFinished()
            {
                // Removal is handed to engine.runOnUpdateThread as a Runnable rather than done
                // inside the callback.
                engine.runOnUpdateThread(detachTask);
            }
        };

        fadeOut = new com.a.a.x.FadeOutModifier(0.28f, finishCallback);

        // detachTask is assigned after the listener is built. The listener reads the field only
        // when the fade finishes, and by then it is set.
        detachTask = new Runnable()
        {
            @Override
            public void run()
            {
                clearModifiers();

                scene.getLayer(2).detachChild(PoofEffect.this);
            }
        };
    }

    private PoofEffect(final com.a.a.av.TiledTextureRegion texture)
    {
        super(-100.0f, -100.0f, texture, (byte) 0);
    }

    public static void load(final Context context, final com.a.a.m.Engine engine, final com.a.a.at.TextureAtlas atlas)
    {
        PoofEffect.engine = engine;

        // Load the poof animation texture.
        poofTexture = com.a.a.av.TextureRegionFactory.createTiledFromAsset(atlas, context, "shared/gfx/fx/poof.png", 896, 0, 1, 3);

        engine.getTextureManager().load(atlas);
    }

    public void spawn(final float x, final float y, final com.a.a.ad.Scene scene)
    {
        PoofEffect.scene = scene;

        // The fade is reset and old modifiers are cleared so that a reused instance begins a fresh
        // fade.
        fadeOut.reset();

        clearModifiers();

        setCurrentTileIndex(0);

        setPosition(x, y);

        PoofEffect.scene.getLayer(2).attachChild(this);

        animate(frameDurations, frameIndices, 0);
        registerModifier(fadeOut);
    }
}
