/*
 * Turns each particle on every update by adding a fixed amount to its rotation; the value given to
 * the constructor sets the direction and the step size.
 */
package com.almevia.effects;

public final class GravityModifier implements com.a.a.ab.ParticleFeature
{
    private float acceleration;

    public GravityModifier(final float acceleration)
    {
        this.acceleration = acceleration;
    }

    @Override
    public void onInitializeParticle(final com.a.a.y.Particle particle)
    {
    }

    @Override
    public void onUpdateParticle(final com.a.a.y.Particle particle)
    {
        particle.setRotation(particle.getRotation() + acceleration);
    }
}
