/*
 * load has to run before construction, because the constructor hands the static feather textures
 * to the particle systems as they stand at that moment. spawn and start attach the emitters to a
 * scene layer on the first call only. Each call then restarts a 0.2-second timer registered on the
 * scene, re-centres the shared emitter rectangle and turns emission on. When the timer fires, its
 * callback calls stop, which turns emission off and unregisters the timer. The static windy flag
 * decides on every start whether the first two emitters take part.
 */
package com.almevia.effects;

import android.content.Context;

import com.game.engine.autumn.HuntScene;

import javax.microedition.khronos.opengles.GL10;

/**
 * Feather burst from three emitters sharing one velocity, alpha and lifetime, each with its own
 * sway and gravity.
 */
public final class FeatherEffect
{
    /**
     * The textures are static and shared by all instances; they stay null until load runs.
     */
    private static com.a.a.av.TextureRegion featherTextureA;
    private static com.a.a.av.TextureRegion featherTextureB;
    private static com.a.a.av.TextureRegion featherTextureC;

    private com.a.a.y.ParticleSystem emitterA;
    private com.a.a.y.ParticleSystem emitterB;
    private com.a.a.y.ParticleSystem emitterC;
    private com.a.a.aa.VelocityInitializer velocity;
    private com.a.a.aa.AlphaModifier alphaModifier;
    private com.a.a.ab.LifetimeModifier lifetime;
    private OffsetTracker swayA;
    private OffsetTracker swayB;
    private OffsetTracker swayC;
    private GravityModifier gravityA;
    private GravityModifier gravityB;
    private GravityModifier gravityC;
    private com.a.a.z.RectangleEmitter bounds;
    private com.a.a.s.Timer timer;
    /**
     * initialized records that the emitters have been attached. No code here detaches them, so
     * every start after the first only re-aims them and turns them back on.
     */
    private boolean initialized = false;
    /**
     * active is true from start until stop; start reads it to end a burst that is still running.
     */
    private boolean active;
    private com.a.a.ad.Scene scene;

    /**
     * windy is static and read only in start, so changing it during a burst takes effect on the
     * next start.
     */
    public static boolean windy;

    public FeatherEffect()
    {
        // The -3000 ranges are only starting values, since start sets both velocity ranges before
        // it enables emission.
        velocity = new com.a.a.aa.VelocityInitializer(-3000.0f, -3000.0f, -3000.0f, -3000.0f);
        // All three emitters share this one 96 by 96 rectangle, so a single setCenter call in
        // start moves all of them.
        bounds = new com.a.a.z.RectangleEmitter(96.0f, 96.0f);
        emitterA = new com.a.a.y.ParticleSystem(bounds, 100.0f, 100.0f, 2, featherTextureA);
        emitterB = new com.a.a.y.ParticleSystem(bounds, 100.0f, 100.0f, 2, featherTextureB);
        emitterC = new com.a.a.y.ParticleSystem(bounds, 100.0f, 100.0f, 2, featherTextureC);
        emitterA.setBlendSource(GL10.GL_SRC_COLOR);
        emitterB.setBlendSource(GL10.GL_SRC_COLOR);
        emitterC.setBlendSource(GL10.GL_SRC_COLOR);

        // Add emitter features.
        alphaModifier = new com.a.a.aa.AlphaModifier();
        lifetime = new com.a.a.ab.LifetimeModifier(3.0f, 3.0f);
        // Each emitter gets its own tracker because the tracker stores captured velocities per
        // particle. OffsetTracker.onSetValues adds values derived from -150 and 400 to each
        // particle's captured velocity.
        swayA = new OffsetTracker(-150.0f, 400.0f, 1.0f);
        swayB = new OffsetTracker(-150.0f, 400.0f, 1.0f);
        swayC = new OffsetTracker(-150.0f, 400.0f, 1.0f);

        // Despite its name, GravityModifier adds its value to the particle's rotation on every
        // update: -4 turns one way, while 2 and 1.5 turn the other.
        gravityA = new GravityModifier(-4.0f);
        gravityB = new GravityModifier(2.0f);
        gravityC = new GravityModifier(1.5f);

        // The velocity, alpha and lifetime objects are added to all three emitters, so the range
        // changes in start reach every emitter.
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

        // Stop the effect once the timer runs out.
        timer = new com.a.a.s.Timer(0.2f, new com.a.a.s.TimerCallback()
        {
            @Override
            public void onTimePassed(final com.a.a.s.Timer firedTimer)
            {
                stop();
            }
        });
    }

    public static void load(final Context context, final com.a.a.m.Engine engine, final com.a.a.at.TextureAtlas atlas)
    {
        featherTextureA = com.a.a.av.TextureRegionFactory.createFromAsset(atlas, context, HuntScene.assetPrefix + "gfx/fx/feather_a.png", 768, 992);
        featherTextureB = com.a.a.av.TextureRegionFactory.createFromAsset(atlas, context, HuntScene.assetPrefix + "gfx/fx/feather_b.png", 768, 896);
        featherTextureC = com.a.a.av.TextureRegionFactory.createFromAsset(atlas, context, HuntScene.assetPrefix + "gfx/fx/feather_c.png", 800, 896);

        engine.getTextureManager().load(atlas);
    }

    public void spawn(final float x, final float y, final com.a.a.ad.Scene scene)
    {
        // spawn always uses layer 1.
        start(x, y, 1, scene);
    }

    public void start(final float x, final float y, final int layerIndex, final com.a.a.ad.Scene scene)
    {
        this.scene = scene;

        if (!initialized)
        {
            // Only the first call's layer and scene receive the emitters. Later calls still
            // replace this.scene, which stop then uses.
            this.scene.getLayer(layerIndex).attachChild(emitterA);
            this.scene.getLayer(layerIndex).attachChild(emitterB);
            this.scene.getLayer(layerIndex).attachChild(emitterC);

            initialized = true;
        }

        // Restarting in the middle of a burst turns emission off and unregisters the timer before
        // the steps below turn both on again.
        if (active)
        {
            stop();
        }

        // Resetting the timer restarts the 0.2-second countdown, so each burst lasts that long no
        // matter when start is called.
        timer.reset();

        emitterA.resetEntity();

        // 64 is added to each coordinate, so spawn(100, 50, scene) centres the rectangle at (164,
        // 114).
        bounds.setCenter(64.0f + x, 64.0f + y);

        velocity.setVelocityRangeX(-200.0f, 200.0f);
        velocity.setVelocityRangeY(-200.0f, 50.0f);

        // emitterC emits on every start; emitterA and emitterB join only when windy is set.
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

        this.scene.registerUpdateHandler(timer);

        active = true;
    }

    private void stop()
    {
        emitterA.setParticlesSpawnEnabled(false);
        emitterB.setParticlesSpawnEnabled(false);
        emitterC.setParticlesSpawnEnabled(false);

        active = false;

        scene.unregisterUpdateHandler(timer);
    }
}
