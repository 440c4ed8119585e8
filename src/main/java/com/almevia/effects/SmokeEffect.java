/*
 * Produces a short smoke burst from one particle system with a point emitter. load must fill the
 * static texture before construction. start attaches the emitter to layer 1 on the first call
 * only, restarts a 1.4-second timer on the scene, centres the point at the position plus 64 and
 * enables spawning. When the timer fires, its callback calls stop, which disables spawning and
 * unregisters the timer. setPosition can move the point between calls.
 */
package com.almevia.effects;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public final class SmokeEffect
{
    private static com.a.a.av.TextureRegion smokeTexture;

    private com.a.a.y.ParticleSystem emitter;
    private com.a.a.aa.VelocityInitializer velocity;
    private com.a.a.aa.AlphaModifier alphaModifier;
    private com.a.a.ab.LifetimeModifier lifetime;
    private com.a.a.ab.RotationModifier rotationModifier;
    private com.a.a.ab.SizeModifier sizeModifier;
    private GravityModifier gravity;
    private com.a.a.z.PointEmitter bounds;
    private com.a.a.s.Timer timer;
    private com.a.a.ad.Scene scene;
    private boolean initialized = false;
    private boolean active;

    public SmokeEffect()
    {
        velocity = new com.a.a.aa.VelocityInitializer();
        bounds = new com.a.a.z.PointEmitter();
        emitter = new com.a.a.y.ParticleSystem(bounds, 20.0f, 50.0f, 100, smokeTexture);
        emitter.setBlendSource(GL10.GL_SRC_ALPHA);

        // Add emitter features.
        alphaModifier = new com.a.a.aa.AlphaModifier();
        lifetime = new com.a.a.ab.LifetimeModifier(1.0f, 1.0f);
        rotationModifier = new com.a.a.ab.RotationModifier();
        sizeModifier = new com.a.a.ab.SizeModifier();
        // The value 1 is added to each particle's rotation on every update.
        gravity = new GravityModifier(1.0f);

        emitter.addParticleFeature(new com.a.a.aa.a());
        emitter.addParticleFeature(velocity);
        emitter.addParticleFeature(alphaModifier);
        emitter.addParticleFeature(lifetime);
        emitter.addParticleFeature(rotationModifier);
        emitter.addParticleFeature(sizeModifier);
        emitter.addParticleFeature(gravity);

        // Stop the effect once the timer runs out.
        timer = new com.a.a.s.Timer(1.4f, new com.a.a.s.TimerCallback()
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
        smokeTexture = com.a.a.av.TextureRegionFactory.createFromAsset(atlas, context, "shared/gfx/fx/smoke.png", 864, 896);

        engine.getTextureManager().load(atlas);
    }

    /**
     * Unlike start, this does not add 64: setPosition(10, 20) centres the point at (10, 20), while
     * start(10, 20, scene) centres it at (74, 84).
     */
    public void setPosition(final float x, final float y)
    {
        bounds.setCenter(x, y);
    }

    public void start(final float x, final float y, final com.a.a.ad.Scene scene)
    {
        this.scene = scene;

        if (!initialized)
        {
            this.scene.getLayer(1).attachChild(emitter);

            initialized = true;
        }

        // Restarting in the middle of a burst unregisters the timer first; it is registered again
        // below with a fresh 1.4-second countdown.
        if (active)
        {
            stop();
        }

        timer.reset();

        emitter.resetEntity();

        bounds.setCenter(64.0f + x, 64.0f + y);
        this.scene.registerUpdateHandler(timer);

        emitter.setParticlesSpawnEnabled(true);

        active = true;
    }

    public void stop()
    {
        // stop reads scene, which stays null until start has run once.
        emitter.setParticlesSpawnEnabled(false);

        active = false;

        scene.unregisterUpdateHandler(timer);
    }
}
