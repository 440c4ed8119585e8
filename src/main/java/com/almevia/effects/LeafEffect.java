package com.almevia.effects;

import android.content.Context;

import com.game.engine.autumn.HuntScene;

import javax.microedition.khronos.opengles.GL10;

/**
 * Continuous falling leaves from four emitters; B and D only run when windy is set.
 */
public final class LeafEffect
{
    private static com.a.a.av.TextureRegion leafTextureA;
    private static com.a.a.av.TextureRegion leafTextureB;
    private static com.a.a.av.TextureRegion leafTextureC;
    private static com.a.a.av.TextureRegion leafTextureD;

    private com.a.a.y.ParticleSystem emitterA;
    private com.a.a.y.ParticleSystem emitterB;
    private com.a.a.y.ParticleSystem emitterC;
    private com.a.a.y.ParticleSystem emitterD;
    private com.a.a.aa.VelocityInitializer tint;
    private com.a.a.aa.e alphaModifier;
    private com.a.a.ab.LifetimeModifier scaleModifier;
    private OffsetTracker swayA;
    private OffsetTracker swayB;
    private OffsetTracker swayC;
    private OffsetTracker swayD;
    private GravityModifier gravityA;
    private GravityModifier gravityB;
    private GravityModifier gravityC;
    private GravityModifier gravityD;
    private com.a.a.z.RectangleEmitter bounds;

    private com.a.a.ad.Scene layer;

    private boolean active;
    private boolean running = false;

    /**
     * Remembered while inactive, so the next start applies it.
     */
    private boolean windy;

    public LeafEffect()
    {
        tint = new com.a.a.aa.VelocityInitializer(-3000.0f, -3000.0f, -3000.0f, -3000.0f);
        bounds = new com.a.a.z.RectangleEmitter(400.0f, 100.0f);
        emitterA = new com.a.a.y.ParticleSystem(bounds, 0.1f, 0.7f, 3, leafTextureA);
        emitterB = new com.a.a.y.ParticleSystem(bounds, 0.1f, 0.7f, 3, leafTextureB);
        emitterC = new com.a.a.y.ParticleSystem(bounds, 0.1f, 0.7f, 3, leafTextureC);
        emitterD = new com.a.a.y.ParticleSystem(bounds, 0.1f, 0.7f, 3, leafTextureD);
        emitterA.setBlendSource(GL10.GL_SRC_COLOR);
        emitterB.setBlendSource(GL10.GL_SRC_COLOR);
        emitterC.setBlendSource(GL10.GL_SRC_COLOR);
        emitterD.setBlendSource(GL10.GL_SRC_COLOR);

        // Add emitter features.
        alphaModifier = new com.a.a.aa.e();
        scaleModifier = new com.a.a.ab.LifetimeModifier(6.0f, 6.0f);
        swayA = new OffsetTracker(20.0f, 100.0f, 5.0f);
        swayB = new OffsetTracker(20.0f, 100.0f, 5.0f);
        swayC = new OffsetTracker(20.0f, 100.0f, 5.0f);
        swayD = new OffsetTracker(20.0f, 100.0f, 5.0f);

        gravityA = new GravityModifier(-4.0f);
        gravityB = new GravityModifier(2.0f);
        gravityC = new GravityModifier(1.5f);
        gravityD = new GravityModifier(-2.5f);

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

        emitterD.addParticleFeature(tint);
        emitterD.addParticleFeature(alphaModifier);
        emitterD.addParticleFeature(scaleModifier);
        emitterD.addParticleFeature(swayD);
        emitterD.addParticleFeature(gravityD);
    }

    public static void load(final Context context, final com.a.a.m.Engine assets, final com.a.a.at.TextureAtlas loader)
    {
        leafTextureA = com.a.a.av.TextureRegionFactory.createFromAsset(loader, context, HuntScene.assetPrefix + "gfx/fx/leaf_maple_a.png", 768, 960);
        leafTextureB = com.a.a.av.TextureRegionFactory.createFromAsset(loader, context, HuntScene.assetPrefix + "gfx/fx/leaf_maple_b.png", 800, 960);
        leafTextureC = com.a.a.av.TextureRegionFactory.createFromAsset(loader, context, HuntScene.assetPrefix + "gfx/fx/leaf_maple_c.png", 832, 960);
        leafTextureD = com.a.a.av.TextureRegionFactory.createFromAsset(loader, context, HuntScene.assetPrefix + "gfx/fx/leaf_maple_d.png", 864, 960);

        assets.getTextureManager().load(loader);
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
            emitterB.setParticlesSpawnEnabled(true);
            emitterD.setParticlesSpawnEnabled(true);
        }
        else
        {
            emitterB.setParticlesSpawnEnabled(false);
            emitterD.setParticlesSpawnEnabled(false);
        }
    }

    public void start(final com.a.a.ad.Scene layer)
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

            this.layer.getLayer(layerIndex).attachChild(emitterA);
            this.layer.getLayer(layerIndex2).attachChild(emitterB);
            this.layer.getLayer(layerIndex3).attachChild(emitterC);
            this.layer.getLayer(layerIndex4).attachChild(emitterD);

            running = true;
        }

        // Turns every emitter off before the windy check and the enables below re-enable the right
        // set.
        if (active)
        {
            emitterA.setParticlesSpawnEnabled(false);
            emitterB.setParticlesSpawnEnabled(false);
            emitterC.setParticlesSpawnEnabled(false);
            emitterD.setParticlesSpawnEnabled(false);

            active = false;
        }

        emitterA.resetEntity();

        // Fixed spawn area, independent of any caller position.
        bounds.setCenter(114.0f, -36.0f);

        tint.setVelocityRangeX(0.0f, 200.0f);
        tint.setVelocityRangeY(50.0f, 100.0f);

        if (windy)
        {
            emitterB.setParticlesSpawnEnabled(true);
            emitterD.setParticlesSpawnEnabled(true);
        }
        else
        {
            emitterB.setParticlesSpawnEnabled(false);
            emitterD.setParticlesSpawnEnabled(false);
        }

        emitterA.setParticlesSpawnEnabled(true);
        emitterC.setParticlesSpawnEnabled(true);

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

        layer.getLayer(layerIndex).detachChild(emitterA);
        layer.getLayer(layerIndex2).detachChild(emitterB);
        layer.getLayer(layerIndex3).detachChild(emitterC);
        layer.getLayer(layerIndex4).detachChild(emitterD);

        running = false;
    }
}
