package com.almevia.effects;

/**
 * Carries a stored position forward so each update places the particle at that position plus the
 * given offset.
 */
public final class OffsetTracker extends com.a.a.ab.b
{
    private float lastX;
    private float lastY;

    public OffsetTracker(final float xOffset, final float yOffset, final float z)
    {
        super(0.0f, 0.0f, xOffset, yOffset, 0.0f, z);
    }

    @Override
    protected void a(final com.a.a.y.a particle, final float x, final float y)
    {
        // Captures the particle's position when a is called, for b to build on.
        lastX = particle.c().b();
        lastY = particle.c().c();
    }

    @Override
    protected void b(final com.a.a.y.a particle, final float x, final float y)
    {
        // The offset adds to the captured point, so lastX 100 with x 20 places the particle at
        // 120.
        particle.c().a(lastX + x, lastY + y);
    }
}
