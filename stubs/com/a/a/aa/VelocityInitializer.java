package com.a.a.aa;

/**
 * Engine stand-in: a particle initializer that gives each new particle a velocity (units per
 * second) picked between its minimum and maximum x and y; {@link #setVelocityRangeX(float, float)}
 * and {@link #setVelocityRangeY(float, float)} change the x and y ranges. Built without arguments,
 * the ranges are 0.
 */
public class VelocityInitializer implements com.a.a.ab.ParticleFeature {
    private float minVelocityX;
    private float maxVelocityX;
    private float minVelocityY;
    private float maxVelocityY;

    public VelocityInitializer() {
        this(0, 0, 0, 0);
    }

    public VelocityInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
        this.minVelocityX = pMinVelocityX;
        this.maxVelocityX = pMaxVelocityX;
        this.minVelocityY = pMinVelocityY;
        this.maxVelocityY = pMaxVelocityY;
    }

    public void setVelocityRangeX(final float pMinVelocityX, final float pMaxVelocityX) {
        this.minVelocityX = pMinVelocityX;
        this.maxVelocityX = pMaxVelocityX;
    }

    public void setVelocityRangeY(final float pMinVelocityY, final float pMaxVelocityY) {
        this.minVelocityY = pMinVelocityY;
        this.maxVelocityY = pMaxVelocityY;
    }

    @Override
    public void onInitializeParticle(final com.a.a.y.Particle pParticle) {
        pParticle.getVelocity().setVelocity(this.minVelocityX + (float) Math.random() * (this.maxVelocityX - this.minVelocityX), this.minVelocityY + (float) Math.random() * (this.maxVelocityY - this.minVelocityY));
    }
}
