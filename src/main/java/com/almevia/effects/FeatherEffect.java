package com.almevia.effects;

import android.content.Context;

import com.game.engine.autumn.HuntScene;

/**
 * Feather burst from three emitters sharing one tint, alpha and scale modifier, each with its own
 * sway and gravity.
 */
public final class FeatherEffect
{
    private static com.a.a.av.b featherTextureA;
    private static com.a.a.av.b featherTextureB;
    private static com.a.a.av.b featherTextureC;

    private com.a.a.y.b emitterA;
    private com.a.a.y.b emitterB;
    private com.a.a.y.b emitterC;
    private com.a.a.aa.f tint;
    private com.a.a.aa.e alphaModifier;
    private com.a.a.ab.d scaleModifier;
    private OffsetTracker swayA;
    private OffsetTracker swayB;
    private OffsetTracker swayC;
    private GravityModifier gravityA;
    private GravityModifier gravityB;
    private GravityModifier gravityC;
    private com.a.a.z.e bounds;
    private com.a.a.s.b timer;
    private boolean initialized = false;
    private boolean active;
    private com.a.a.ad.b layer;

    /**
     * Static, so this switch applies to every feather effect at once.
     */
    public static boolean windy;

    public FeatherEffect()
    {
        // Placeholder ranges; start overwrites them before any particle is spawned.
        tint = new com.a.a.aa.f(-3000.0f, -3000.0f, -3000.0f, -3000.0f);
        bounds = new com.a.a.z.e(96.0f, 96.0f);
        emitterA = new com.a.a.y.b(bounds, 100.0f, 100.0f, 2, featherTextureA);
        emitterB = new com.a.a.y.b(bounds, 100.0f, 100.0f, 2, featherTextureB);
        emitterC = new com.a.a.y.b(bounds, 100.0f, 100.0f, 2, featherTextureC);
        emitterA.a(768);
        emitterB.a(768);
        emitterC.a(768);

        // Add emitter features.
        alphaModifier = new com.a.a.aa.e();
        scaleModifier = new com.a.a.ab.d(3.0f, 3.0f);
        swayA = new OffsetTracker(-150.0f, 400.0f, 1.0f);
        swayB = new OffsetTracker(-150.0f, 400.0f, 1.0f);
        swayC = new OffsetTracker(-150.0f, 400.0f, 1.0f);

        gravityA = new GravityModifier(-4.0f);
        gravityB = new GravityModifier(2.0f);
        gravityC = new GravityModifier(1.5f);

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

        // Stop the effect once the timer runs out.
        timer = new com.a.a.s.b(0.2f, new com.a.a.s.a()
        {
            @Override
            public void a(final com.a.a.s.b x)
            {
                stop();
            }
        });
    }

    public static void load(final Context context, final com.a.a.m.a assets, final com.a.a.at.a loader)
    {
        featherTextureA = com.a.a.av.c.a(loader, context, HuntScene.assetPrefix + "gfx/fx/feather_a.png", 768, 992);
        featherTextureB = com.a.a.av.c.a(loader, context, HuntScene.assetPrefix + "gfx/fx/feather_b.png", 768, 896);
        featherTextureC = com.a.a.av.c.a(loader, context, HuntScene.assetPrefix + "gfx/fx/feather_c.png", 800, 896);

        assets.g().a(loader);
    }

    public void spawn(final float x, final float y, final com.a.a.ad.b layer)
    {
        start(x, y, 1, layer);
    }

    public void start(final float x, final float y, final int layerIndex, final com.a.a.ad.b layer)
    {
        this.layer = layer;

        // Emitters join the layer only on the first start, at the index given then; later indices
        // are ignored.
        if (!initialized)
        {
            this.layer.d(layerIndex).b(emitterA);
            this.layer.d(layerIndex).b(emitterB);
            this.layer.d(layerIndex).b(emitterC);

            initialized = true;
        }

        if (active)
        {
            stop();
        }

        timer.d_();

        emitterA.d_();

        // The bounds are offset by 64 on each axis from the requested point.
        bounds.a(64.0f + x, 64.0f + y);

        tint.a(-200.0f, 200.0f);
        tint.b(-200.0f, 50.0f);

        // Emitters A and B only run when windy; C always runs.
        if (windy)
        {
            emitterA.a(true);
            emitterB.a(true);
        }
        else
        {
            emitterA.a(false);
            emitterB.a(false);
        }

        emitterC.a(true);

        this.layer.a(timer);

        active = true;
    }

    /**
     * Expects start to have set layer beforehand.
     */
    private void stop()
    {
        emitterA.a(false);
        emitterB.a(false);
        emitterC.a(false);

        active = false;

        layer.b(timer);
    }
}
