package com.almevia.effects;

import android.content.Context;

import com.game.engine.autumn.HuntScene;

/**
 * Continuous falling leaves from four emitters; B and D only run when windy is set.
 */
public final class LeafEffect
{
    private static com.a.a.av.b leafTextureA;
    private static com.a.a.av.b leafTextureB;
    private static com.a.a.av.b leafTextureC;
    private static com.a.a.av.b leafTextureD;

    private com.a.a.y.b emitterA;
    private com.a.a.y.b emitterB;
    private com.a.a.y.b emitterC;
    private com.a.a.y.b emitterD;
    private com.a.a.aa.f tint;
    private com.a.a.aa.e alphaModifier;
    private com.a.a.ab.d scaleModifier;
    private OffsetTracker swayA;
    private OffsetTracker swayB;
    private OffsetTracker swayC;
    private OffsetTracker swayD;
    private GravityModifier gravityA;
    private GravityModifier gravityB;
    private GravityModifier gravityC;
    private GravityModifier gravityD;
    private com.a.a.z.e bounds;

    private com.a.a.ad.b layer;

    private boolean active;
    private boolean running = false;

    /**
     * Remembered while inactive, so the next start applies it.
     */
    private boolean windy;

    public LeafEffect()
    {
        tint = new com.a.a.aa.f(-3000.0f, -3000.0f, -3000.0f, -3000.0f);
        bounds = new com.a.a.z.e(400.0f, 100.0f);
        emitterA = new com.a.a.y.b(bounds, 0.1f, 0.7f, 3, leafTextureA);
        emitterB = new com.a.a.y.b(bounds, 0.1f, 0.7f, 3, leafTextureB);
        emitterC = new com.a.a.y.b(bounds, 0.1f, 0.7f, 3, leafTextureC);
        emitterD = new com.a.a.y.b(bounds, 0.1f, 0.7f, 3, leafTextureD);
        emitterA.a(768);
        emitterB.a(768);
        emitterC.a(768);
        emitterD.a(768);

        // Add emitter features.
        alphaModifier = new com.a.a.aa.e();
        scaleModifier = new com.a.a.ab.d(6.0f, 6.0f);
        swayA = new OffsetTracker(20.0f, 100.0f, 5.0f);
        swayB = new OffsetTracker(20.0f, 100.0f, 5.0f);
        swayC = new OffsetTracker(20.0f, 100.0f, 5.0f);
        swayD = new OffsetTracker(20.0f, 100.0f, 5.0f);

        gravityA = new GravityModifier(-4.0f);
        gravityB = new GravityModifier(2.0f);
        gravityC = new GravityModifier(1.5f);
        gravityD = new GravityModifier(-2.5f);

        emitterA.a(tint);
        emitterA.a(alphaModifier);
        emitterA.a(scaleModifier);
        emitterA.a(swayA);
        emitterA.a(gravityA);

        emitterB.a(tint);
        emitterB.a(alphaModifier);
        emitterB.a(scaleModifier);
        emitterB.a(swayB);
        emitterB.a(gravityB);

        emitterC.a(tint);
        emitterC.a(alphaModifier);
        emitterC.a(scaleModifier);
        emitterC.a(swayC);
        emitterC.a(gravityC);

        emitterD.a(tint);
        emitterD.a(alphaModifier);
        emitterD.a(scaleModifier);
        emitterD.a(swayD);
        emitterD.a(gravityD);
    }

    public static void load(final Context context, final com.a.a.m.a assets, final com.a.a.at.a loader)
    {
        leafTextureA = com.a.a.av.c.a(loader, context, HuntScene.assetPrefix + "gfx/fx/leaf_maple_a.png", 768, 960);
        leafTextureB = com.a.a.av.c.a(loader, context, HuntScene.assetPrefix + "gfx/fx/leaf_maple_b.png", 800, 960);
        leafTextureC = com.a.a.av.c.a(loader, context, HuntScene.assetPrefix + "gfx/fx/leaf_maple_c.png", 832, 960);
        leafTextureD = com.a.a.av.c.a(loader, context, HuntScene.assetPrefix + "gfx/fx/leaf_maple_d.png", 864, 960);

        assets.g().a(loader);
    }

    /**
     * When inactive, only the flag is stored; the emitters are switched by the next start.
     */
    public void setWindy(final boolean windy)
    {
        this.windy = windy;

        if (!active)
        {
            return;
        }

        if (windy)
        {
            emitterB.a(true);
            emitterD.a(true);
        }
        else
        {
            emitterB.a(false);
            emitterD.a(false);
        }
    }

    public void start(final com.a.a.ad.b layer)
    {
        this.layer = layer;

        // running tracks whether the emitters are attached to the layer; active tracks whether
        // they are emitting.
        if (!running)
        {
            // A and D go on layer 1, B and C on layer 2; stop must use the same indices to detach
            // them.
            final int layerIndex = 1;
            final int layerIndex2 = 2;

            final int layerIndex3 = 2;
            final int layerIndex4 = 1;

            this.layer.d(layerIndex).b(emitterA);
            this.layer.d(layerIndex2).b(emitterB);
            this.layer.d(layerIndex3).b(emitterC);
            this.layer.d(layerIndex4).b(emitterD);

            running = true;
        }

        // Turns every emitter off before the windy check and the enables below re-enable the right
        // set.
        if (active)
        {
            emitterA.a(false);
            emitterB.a(false);
            emitterC.a(false);
            emitterD.a(false);

            active = false;
        }

        emitterA.d_();

        // Fixed spawn area, independent of any caller position.
        bounds.a(114.0f, -36.0f);

        tint.a(0.0f, 200.0f);
        tint.b(50.0f, 100.0f);

        if (windy)
        {
            emitterB.a(true);
            emitterD.a(true);
        }
        else
        {
            emitterB.a(false);
            emitterD.a(false);
        }

        emitterA.a(true);
        emitterC.a(true);

        active = true;
    }

    /**
     * Detaches the emitters but leaves active true, so a later setWindy still toggles B and D.
     */
    public void stop()
    {
        // Safe no-op before start or after a previous stop, so it avoids dereferencing a null
        // layer or detaching twice.
        if (!running)
        {
            return;
        }

        final int layerIndex = 1;
        final int layerIndex2 = 2;

        final int layerIndex3 = 2;
        final int layerIndex4 = 1;

        layer.d(layerIndex).c(emitterA);
        layer.d(layerIndex2).c(emitterB);
        layer.d(layerIndex3).c(emitterC);
        layer.d(layerIndex4).c(emitterD);

        running = false;
    }
}
