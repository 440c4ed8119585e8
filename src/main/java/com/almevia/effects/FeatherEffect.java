package com.almevia.effects;

import android.content.Context;

import com.game.engine.autumn.HuntScene;

import javax.microedition.khronos.opengles.GL10;

/**
 * Feather burst from three emitters sharing one tint, alpha and scale modifier, each with its own
 * sway and gravity.
 */
public final class FeatherEffect
{
    private static com.a.a.av.TextureRegion featherTextureA;
    private static com.a.a.av.TextureRegion featherTextureB;
    private static com.a.a.av.TextureRegion featherTextureC;

    private com.a.a.y.ParticleSystem emitterA;
    private com.a.a.y.ParticleSystem emitterB;
    private com.a.a.y.ParticleSystem emitterC;
    private com.a.a.aa.VelocityInitializer tint;
    private com.a.a.aa.e alphaModifier;
    private com.a.a.ab.LifetimeModifier scaleModifier;
    private OffsetTracker swayA;
    private OffsetTracker swayB;
    private OffsetTracker swayC;
    private GravityModifier gravityA;
    private GravityModifier gravityB;
    private GravityModifier gravityC;
    private com.a.a.z.RectangleEmitter bounds;
    private com.a.a.s.Timer timer;
    private boolean initialized = false;
    private boolean active;
    private com.a.a.ad.Scene layer;

    /**
     * Static, so this switch applies to every feather effect at once.
     */
    public static boolean windy;

    public FeatherEffect()
    {
        // Placeholder ranges; start overwrites them before any particle is spawned.
        tint = new com.a.a.aa.VelocityInitializer(-3000.0f, -3000.0f, -3000.0f, -3000.0f);
        bounds = new com.a.a.z.RectangleEmitter(96.0f, 96.0f);
        emitterA = new com.a.a.y.ParticleSystem(bounds, 100.0f, 100.0f, 2, featherTextureA);
        emitterB = new com.a.a.y.ParticleSystem(bounds, 100.0f, 100.0f, 2, featherTextureB);
        emitterC = new com.a.a.y.ParticleSystem(bounds, 100.0f, 100.0f, 2, featherTextureC);
        emitterA.setBlendSource(GL10.GL_SRC_COLOR);
        emitterB.setBlendSource(GL10.GL_SRC_COLOR);
        emitterC.setBlendSource(GL10.GL_SRC_COLOR);

        // Add emitter features.
        alphaModifier = new com.a.a.aa.e();
        scaleModifier = new com.a.a.ab.LifetimeModifier(3.0f, 3.0f);
        swayA = new OffsetTracker(-150.0f, 400.0f, 1.0f);
        swayB = new OffsetTracker(-150.0f, 400.0f, 1.0f);
        swayC = new OffsetTracker(-150.0f, 400.0f, 1.0f);

        gravityA = new GravityModifier(-4.0f);
        gravityB = new GravityModifier(2.0f);
        gravityC = new GravityModifier(1.5f);

        emitterA.addParticleFeature(tint);
        emitterA.addParticleFeature(alphaModifier);
        emitterA.addParticleFeature(scaleModifier);
        emitterA.addParticleFeature(swayA);
        emitterA.addParticleFeature(gravityA);

        emitterB.addParticleFeature(tint);
        emitterB.addParticleFeature(alphaModifier);
        emitterB.addParticleFeature(scaleModifier);
        emitterB.addParticleFeature(swayB);
        emitterB.addParticleFeature(gravityB);

        emitterC.addParticleFeature(tint);
        emitterC.addParticleFeature(alphaModifier);
        emitterC.addParticleFeature(scaleModifier);
        emitterC.addParticleFeature(swayC);
        emitterC.addParticleFeature(gravityC);

        // Stop the effect once the timer runs out.
        timer = new com.a.a.s.Timer(0.2f, new com.a.a.s.TimerCallback()
        {
            @Override
            public void onTimePassed(final com.a.a.s.Timer x)
            {
                stop();
            }
        });
    }

    public static void load(final Context context, final com.a.a.m.Engine assets, final com.a.a.at.TextureAtlas loader)
    {
        featherTextureA = com.a.a.av.TextureRegionFactory.createFromAsset(loader, context, HuntScene.assetPrefix + "gfx/fx/feather_a.png", 768, 992);
        featherTextureB = com.a.a.av.TextureRegionFactory.createFromAsset(loader, context, HuntScene.assetPrefix + "gfx/fx/feather_b.png", 768, 896);
        featherTextureC = com.a.a.av.TextureRegionFactory.createFromAsset(loader, context, HuntScene.assetPrefix + "gfx/fx/feather_c.png", 800, 896);

        assets.getTextureManager().load(loader);
    }

    public void spawn(final float x, final float y, final com.a.a.ad.Scene layer)
    {
        start(x, y, 1, layer);
    }

    public void start(final float x, final float y, final int layerIndex, final com.a.a.ad.Scene layer)
    {
        this.layer = layer;

        // Emitters join the layer only on the first start, at the index given then; later indices
        // are ignored.
        if (!initialized)
        {
            this.layer.getLayer(layerIndex).attachChild(emitterA);
            this.layer.getLayer(layerIndex).attachChild(emitterB);
            this.layer.getLayer(layerIndex).attachChild(emitterC);

            initialized = true;
        }

        if (active)
        {
            stop();
        }

        timer.reset();

        emitterA.resetEntity();

        // The bounds are offset by 64 on each axis from the requested point.
        bounds.setCenter(64.0f + x, 64.0f + y);

        tint.setVelocityRangeX(-200.0f, 200.0f);
        tint.setVelocityRangeY(-200.0f, 50.0f);

        // Emitters A and B only run when windy; C always runs.
        if (windy)
        {
            emitterA.setParticlesSpawnEnabled(true);
            emitterB.setParticlesSpawnEnabled(true);
        }
        else
        {
            emitterA.setParticlesSpawnEnabled(false);
            emitterB.setParticlesSpawnEnabled(false);
        }

        emitterC.setParticlesSpawnEnabled(true);

        this.layer.registerUpdateHandler(timer);

        active = true;
    }

    /**
     * Expects start to have set layer beforehand.
     */
    private void stop()
    {
        emitterA.setParticlesSpawnEnabled(false);
        emitterB.setParticlesSpawnEnabled(false);
        emitterC.setParticlesSpawnEnabled(false);

        active = false;

        layer.unregisterUpdateHandler(timer);
    }
}
