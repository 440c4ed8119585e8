/*
 * Produces falling snow from four emitters that share one spawn rectangle, velocity initializer,
 * alpha modifier and lifetime, each with its own texture and OffsetTracker. Only A and B also
 * rotate. load must fill the static textures before construction. start attaches A and D to layer
 * 0 and B and C to layer 3 on the first call only, re-centres the rectangle, resets the velocity
 * ranges and enables A and C, plus B and D when windy. setWindy switches B and D while active, and
 * emission continues until stop detaches all four emitters.
 */
package com.almevia.effects;

import android.content.Context;

import com.game.core.winterlake.HuntGame;

import javax.microedition.khronos.opengles.GL10;

public final class SnowEffect
{
    /**
     * The textures are static and shared by all instances; they stay null until load runs.
     */
    private static com.a.a.av.TextureRegion snowTextureA;
    private static com.a.a.av.TextureRegion snowTextureB;
    private static com.a.a.av.TextureRegion snowTextureC;
    private static com.a.a.av.TextureRegion snowTextureD;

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
    private com.a.a.z.RectangleEmitter bounds;

    private com.a.a.ad.Scene scene;

    private boolean active;
    private boolean attached = false;

    /**
     * windy starts false and is kept per instance, so a value set while the effect is inactive is
     * applied by the next start.
     */
    private boolean windy;

    public SnowEffect()
    {
        velocity = new com.a.a.aa.VelocityInitializer(-3000.0f, -3000.0f, -3000.0f, -3000.0f);
        // All four emitters share this 800 by 100 rectangle, so moving it moves all of them.
        bounds = new com.a.a.z.RectangleEmitter(800.0f, 100.0f);
        emitterA = new com.a.a.y.ParticleSystem(bounds, 0.1f, 0.7f, 3, snowTextureA);
        emitterB = new com.a.a.y.ParticleSystem(bounds, 0.1f, 0.7f, 3, snowTextureB);
        // C and D are constructed with different numbers from A and B, so the two pairs do not
        // emit alike.
        emitterC = new com.a.a.y.ParticleSystem(bounds, 2.0f, 6.0f, 30, snowTextureC);
        emitterD = new com.a.a.y.ParticleSystem(bounds, 2.0f, 6.0f, 30, snowTextureD);
        emitterA.setBlendSource(GL10.GL_SRC_COLOR);
        emitterB.setBlendSource(GL10.GL_SRC_COLOR);
        emitterC.setBlendSource(GL10.GL_SRC_COLOR);
        emitterD.setBlendSource(GL10.GL_SRC_COLOR);

        // Add emitter features.
        alphaModifier = new com.a.a.aa.AlphaModifier();
        lifetime = new com.a.a.ab.LifetimeModifier(5.2f, 5.2f);
        // Each emitter needs its own tracker because the tracker stores captured velocities per
        // particle; values derived from 20 and 60 are added to them.
        swayA = new OffsetTracker(20.0f, 60.0f, 5.0f);
        swayB = new OffsetTracker(20.0f, 60.0f, 5.0f);
        swayC = new OffsetTracker(20.0f, 60.0f, 5.0f);
        swayD = new OffsetTracker(20.0f, 60.0f, 5.0f);

        // Only two rotation steps exist: -4 for A and 2 for B. C and D get none, so nothing here
        // turns them.
        gravityA = new GravityModifier(-4.0f);
        gravityB = new GravityModifier(2.0f);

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

        // C and D get the same velocity, alpha, lifetime and sway as A and B, but no rotation
        // feature.
        emitterC.addParticleFeature(velocity);
        emitterC.addParticleFeature(alphaModifier);
        emitterC.addParticleFeature(lifetime);
        emitterC.addParticleFeature(swayC);

        emitterD.addParticleFeature(velocity);
        emitterD.addParticleFeature(alphaModifier);
        emitterD.addParticleFeature(lifetime);
        emitterD.addParticleFeature(swayD);
    }

    public static void load(final Context context, final com.a.a.m.Engine engine, final com.a.a.at.TextureAtlas atlas)
    {
        snowTextureA = com.a.a.av.TextureRegionFactory.createFromAsset(atlas, context, HuntGame.texturePath + "gfx/fx/snow_crystal_a.png", 736, 992);
        snowTextureB = com.a.a.av.TextureRegionFactory.createFromAsset(atlas, context, HuntGame.texturePath + "gfx/fx/snow_crystal_b.png", 736, 960);
        snowTextureC = com.a.a.av.TextureRegionFactory.createFromAsset(atlas, context, HuntGame.texturePath + "gfx/fx/snowflake_b.png", 736, 928);
        snowTextureD = com.a.a.av.TextureRegionFactory.createFromAsset(atlas, context, HuntGame.texturePath + "gfx/fx/snowflake_a.png", 736, 896);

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

        if (!attached)
        {
            // The layer used for each emitter here must match the layer used in stop, or the
            // detach calls would miss.
            this.scene.getLayer(0).attachChild(emitterA);
            this.scene.getLayer(3).attachChild(emitterB);
            this.scene.getLayer(3).attachChild(emitterC);
            this.scene.getLayer(0).attachChild(emitterD);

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

        // The centre is fixed at (242, -36) and does not depend on any caller position.
        bounds.setCenter(242.0f, -36.0f);

        // New flakes get an x velocity in [0, 100] and a y velocity in [50, 80].
        velocity.setVelocityRangeX(0.0f, 100.0f);
        velocity.setVelocityRangeY(50.0f, 80.0f);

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
        scene.getLayer(0).detachChild(emitterA);
        scene.getLayer(3).detachChild(emitterB);
        scene.getLayer(3).detachChild(emitterC);
        scene.getLayer(0).detachChild(emitterD);

        attached = false;
    }
}
