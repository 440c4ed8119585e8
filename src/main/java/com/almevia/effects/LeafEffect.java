/*
 * Falling-leaf particles come from four emitters that share one spawn rectangle, velocity
 * initializer, alpha modifier and lifetime. Each emitter has its own texture, OffsetTracker and
 * rotation step. load must fill the static textures before construction. start attaches the
 * emitters once (A and D to layer 1, B and C to layer 2), re-centres the rectangle, resets the
 * velocity ranges and enables A and C, plus B and D when windy. setWindy switches B and D while
 * active. No timer is involved: emission continues until stop detaches all four emitters.
 */
package com.almevia.effects;

import android.content.Context;

import com.game.engine.autumn.HuntScene;

import javax.microedition.khronos.opengles.GL10;

public final class LeafEffect
{
    /**
     * The textures are static and shared by all instances; they stay null until load runs.
     */
    private static com.a.a.av.TextureRegion leafTextureA;
    private static com.a.a.av.TextureRegion leafTextureB;
    private static com.a.a.av.TextureRegion leafTextureC;
    private static com.a.a.av.TextureRegion leafTextureD;

    private com.a.a.y.ParticleSystem emitterA;
    private com.a.a.y.ParticleSystem emitterB;
    private com.a.a.y.ParticleSystem emitterC;
    private com.a.a.y.ParticleSystem emitterD;
    private com.a.a.aa.VelocityInitializer velocity;
    private com.a.a.aa.AlphaModifier alphaModifier;
    private com.a.a.ab.LifetimeModifier lifetime;
    private OffsetTracker swayA;
    private OffsetTracker swayB;
    private OffsetTracker swayC;
    private OffsetTracker swayD;
    private GravityModifier gravityA;
    private GravityModifier gravityB;
    private GravityModifier gravityC;
    private GravityModifier gravityD;
    private com.a.a.z.RectangleEmitter bounds;

    private com.a.a.ad.Scene scene;

    private boolean active;
    private boolean attached = false;

    /**
     * windy starts false and is kept per instance, so a value set while the effect is inactive is
     * applied by the next start.
     */
    private boolean windy;

    public LeafEffect()
    {
        velocity = new com.a.a.aa.VelocityInitializer(-3000.0f, -3000.0f, -3000.0f, -3000.0f);
        // All four emitters share this 400 by 100 rectangle.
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
        alphaModifier = new com.a.a.aa.AlphaModifier();
        lifetime = new com.a.a.ab.LifetimeModifier(6.0f, 6.0f);
        // Each emitter needs its own tracker because the tracker stores captured velocities per
        // particle; values derived from 20 and 100 are added to them.
        swayA = new OffsetTracker(20.0f, 100.0f, 5.0f);
        swayB = new OffsetTracker(20.0f, 100.0f, 5.0f);
        swayC = new OffsetTracker(20.0f, 100.0f, 5.0f);
        swayD = new OffsetTracker(20.0f, 100.0f, 5.0f);

        // These values are rotation steps added on every update: -4, 2, 1.5 and -2.5 make the four
        // leaf types turn at different rates and in both directions.
        gravityA = new GravityModifier(-4.0f);
        gravityB = new GravityModifier(2.0f);
        gravityC = new GravityModifier(1.5f);
        gravityD = new GravityModifier(-2.5f);

        // The velocity, alpha and lifetime objects are shared, so the range changes in start apply
        // to all four emitters.
        emitterA.addParticleFeature(velocity);
        emitterA.addParticleFeature(alphaModifier);
        emitterA.addParticleFeature(lifetime);
        emitterA.addParticleFeature(swayA);
        emitterA.addParticleFeature(gravityA);

        emitterB.addParticleFeature(velocity);
        emitterB.addParticleFeature(alphaModifier);
        emitterB.addParticleFeature(lifetime);
        emitterB.addParticleFeature(swayB);
        emitterB.addParticleFeature(gravityB);

        emitterC.addParticleFeature(velocity);
        emitterC.addParticleFeature(alphaModifier);
        emitterC.addParticleFeature(lifetime);
        emitterC.addParticleFeature(swayC);
        emitterC.addParticleFeature(gravityC);

        emitterD.addParticleFeature(velocity);
        emitterD.addParticleFeature(alphaModifier);
        emitterD.addParticleFeature(lifetime);
        emitterD.addParticleFeature(swayD);
        emitterD.addParticleFeature(gravityD);
    }

    public static void load(final Context context, final com.a.a.m.Engine engine, final com.a.a.at.TextureAtlas atlas)
    {
        leafTextureA = com.a.a.av.TextureRegionFactory.createFromAsset(atlas, context, HuntScene.assetPrefix + "gfx/fx/leaf_maple_a.png", 768, 960);
        leafTextureB = com.a.a.av.TextureRegionFactory.createFromAsset(atlas, context, HuntScene.assetPrefix + "gfx/fx/leaf_maple_b.png", 800, 960);
        leafTextureC = com.a.a.av.TextureRegionFactory.createFromAsset(atlas, context, HuntScene.assetPrefix + "gfx/fx/leaf_maple_c.png", 832, 960);
        leafTextureD = com.a.a.av.TextureRegionFactory.createFromAsset(atlas, context, HuntScene.assetPrefix + "gfx/fx/leaf_maple_d.png", 864, 960);

        engine.getTextureManager().load(atlas);
    }

    public void setWindy(final boolean windy)
    {
        this.windy = windy;

        // While inactive, the flag is only stored; start reads it later.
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

    public void start(final com.a.a.ad.Scene scene)
    {
        this.scene = scene;

        // attached tracks whether the emitters are attached to the layer; active tracks whether
        // they are emitting.
        if (!attached)
        {
            // The layer used for each emitter here must match the layer used in stop, or the
            // detach calls would miss.
            this.scene.getLayer(1).attachChild(emitterA);
            this.scene.getLayer(2).attachChild(emitterB);
            this.scene.getLayer(2).attachChild(emitterC);
            this.scene.getLayer(1).attachChild(emitterD);

            attached = true;
        }

        // stop leaves active unchanged, so a start that follows a stop also takes this branch and
        // turns all emission off before turning it back on below.
        if (active)
        {
            emitterA.setParticlesSpawnEnabled(false);
            emitterB.setParticlesSpawnEnabled(false);
            emitterC.setParticlesSpawnEnabled(false);
            emitterD.setParticlesSpawnEnabled(false);

            active = false;
        }

        emitterA.resetEntity();

        // The centre is fixed at (114, -36) and does not depend on any caller position.
        bounds.setCenter(114.0f, -36.0f);

        // New leaves get an x velocity in [0, 200] and a y velocity in [50, 100].
        velocity.setVelocityRangeX(0.0f, 200.0f);
        velocity.setVelocityRangeY(50.0f, 100.0f);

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

        // A and C emit on every start, whatever the windy setting.
        emitterA.setParticlesSpawnEnabled(true);
        emitterC.setParticlesSpawnEnabled(true);

        active = true;
    }

    public void stop()
    {
        // This guard makes stop do nothing before the first start, when scene is still null, and
        // on a second stop in a row.
        if (!attached)
        {
            return;
        }

        // stop detaches the emitters but does not disable spawning or clear active.
        scene.getLayer(1).detachChild(emitterA);
        scene.getLayer(2).detachChild(emitterB);
        scene.getLayer(2).detachChild(emitterC);
        scene.getLayer(1).detachChild(emitterD);

        attached = false;
    }
}
