package com.almevia.effects;

import android.content.Context;

import com.game.core.winterlake.HuntGame;

/**
 * Continuous snowfall; C and D spawn far more particles than A and B.
 */
public final class SnowEffect
{
    private static com.a.a.av.b snowTextureA;
    private static com.a.a.av.b snowTextureB;
    private static com.a.a.av.b snowTextureC;
    private static com.a.a.av.b snowTextureD;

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
    private com.a.a.z.e bounds;

    private com.a.a.ad.b layer;

    private boolean active;
    private boolean running = false;

    private boolean windy;

    public SnowEffect()
    {
        tint = new com.a.a.aa.f(-3000.0f, -3000.0f, -3000.0f, -3000.0f);
        // Twice the width of the leaf area.
        bounds = new com.a.a.z.e(800.0f, 100.0f);
        emitterA = new com.a.a.y.b(bounds, 0.1f, 0.7f, 3, snowTextureA);
        emitterB = new com.a.a.y.b(bounds, 0.1f, 0.7f, 3, snowTextureB);
        // Rate 2 to 6 with up to 30 particles, against 0.1 to 0.7 with 3 for A and B.
        emitterC = new com.a.a.y.b(bounds, 2.0f, 6.0f, 30, snowTextureC);
        emitterD = new com.a.a.y.b(bounds, 2.0f, 6.0f, 30, snowTextureD);
        emitterA.a(768);
        emitterB.a(768);
        emitterC.a(768);
        emitterD.a(768);

        // Add emitter features.
        alphaModifier = new com.a.a.aa.e();
        scaleModifier = new com.a.a.ab.d(5.2f, 5.2f);
        swayA = new OffsetTracker(20.0f, 60.0f, 5.0f);
        swayB = new OffsetTracker(20.0f, 60.0f, 5.0f);
        swayC = new OffsetTracker(20.0f, 60.0f, 5.0f);
        swayD = new OffsetTracker(20.0f, 60.0f, 5.0f);

        gravityA = new GravityModifier(-4.0f);
        gravityB = new GravityModifier(2.0f);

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

        // C and D get no gravity modifier, unlike A and B.
        emitterC.a(tint);
        emitterC.a(alphaModifier);
        emitterC.a(scaleModifier);
        emitterC.a(swayC);

        emitterD.a(tint);
        emitterD.a(alphaModifier);
        emitterD.a(scaleModifier);
        emitterD.a(swayD);
    }

    public static void load(final Context context, final com.a.a.m.a assets, final com.a.a.at.a loader)
    {
        snowTextureA = com.a.a.av.c.a(loader, context, HuntGame.texturePath + "gfx/fx/snow_crystal_a.png", 736, 992);
        snowTextureB = com.a.a.av.c.a(loader, context, HuntGame.texturePath + "gfx/fx/snow_crystal_b.png", 736, 960);
        snowTextureC = com.a.a.av.c.a(loader, context, HuntGame.texturePath + "gfx/fx/snowflake_b.png", 736, 928);
        snowTextureD = com.a.a.av.c.a(loader, context, HuntGame.texturePath + "gfx/fx/snowflake_a.png", 736, 896);

        assets.g().a(loader);
    }

    /**
     * Only records the flag while inactive; the next start applies it.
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

        // A and D attach to layer 0, B and C to layer 3; stop must use the same indices.
        if (!running)
        {
            final int layerIndex = 0;
            final int layerIndex2 = 3;

            final int layerIndex3 = 3;
            final int layerIndex4 = 0;

            this.layer.d(layerIndex).b(emitterA);
            this.layer.d(layerIndex2).b(emitterB);
            this.layer.d(layerIndex3).b(emitterC);
            this.layer.d(layerIndex4).b(emitterD);

            running = true;
        }

        // Clears every emitter before the windy check re-enables the correct subset.
        if (active)
        {
            emitterA.a(false);
            emitterB.a(false);
            emitterC.a(false);
            emitterD.a(false);

            active = false;
        }

        emitterA.d_();

        // Fixed spawn area centred further right than the leaf one.
        bounds.a(242.0f, -36.0f);

        tint.a(0.0f, 100.0f);
        tint.b(50.0f, 80.0f);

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
     * Detaches from the layer without clearing active, so setWindy still toggles B and D
     * afterwards.
     */
    public void stop()
    {
        // Guards against a null layer before the first start and against detaching twice.
        if (!running)
        {
            return;
        }

        final int layerIndex = 0;
        final int layerIndex2 = 3;

        final int layerIndex3 = 3;
        final int layerIndex4 = 0;

        layer.d(layerIndex).c(emitterA);
        layer.d(layerIndex2).c(emitterB);
        layer.d(layerIndex3).c(emitterC);
        layer.d(layerIndex4).c(emitterD);

        running = false;
    }
}
