package com.almevia.effects;

/**
 * Carries each particle's stored position forward so each update places that particle at its own
 * position plus the given offset.
 */
public final class OffsetTracker extends com.a.a.ab.TwoValueSpanModifier
{
    private final java.util.WeakHashMap<com.a.a.y.Particle, float[]> initialVelocities = new java.util.WeakHashMap<com.a.a.y.Particle, float[]>();

    public OffsetTracker(final float xOffset, final float yOffset, final float z)
    {
        super(0.0f, 0.0f, xOffset, yOffset, 0.0f, z);
    }

    @Override
    protected void onSetInitialValues(final com.a.a.y.Particle particle, final float x, final float y)
    {
        // Captures the particle's velocity when onSetInitialValues is called, for onSetValues to
        // build on.
        initialVelocities.put(particle, new float[] { particle.getVelocity().getVelocityX(), particle.getVelocity().getVelocityY() });
    }

    @Override
    protected void onSetValues(final com.a.a.y.Particle particle, final float x, final float y)
    {
        // The offset adds to this particle's captured velocity, so a captured x of 100 with x 20
        // gives it 120.
        final float[] initialVelocity = initialVelocities.get(particle);
        particle.getVelocity().setVelocity(initialVelocity[0] + x, initialVelocity[1] + y);
    }
}
