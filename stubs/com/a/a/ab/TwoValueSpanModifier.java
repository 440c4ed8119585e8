package com.a.a.ab;

/**
 * Engine stand-in: a particle modifier that moves two values from their start to their end over a
 * span of each particle's life (from/to seconds). A new particle gets the start values; while its
 * age is within the span it gets the values for that point of the span.
 */
public abstract class TwoValueSpanModifier implements ParticleFeature {
    private final float fromValueA;
    private final float toValueA;
    private final float fromValueB;
    private final float toValueB;
    private final float fromTime;
    private final float toTime;

    public TwoValueSpanModifier(final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB, final float pFromTime, final float pToTime) {
        this.fromValueA = pFromValueA;
        this.toValueA = pToValueA;
        this.fromValueB = pFromValueB;
        this.toValueB = pToValueB;
        this.fromTime = pFromTime;
        this.toTime = pToTime;
    }

    /** Sets the start values on a new particle. */
    protected abstract void onSetInitialValues(com.a.a.y.Particle pParticle, float pValueA, float pValueB);

    /** Sets the values for the particle's point in the span. */
    protected abstract void onSetValues(com.a.a.y.Particle pParticle, float pValueA, float pValueB);

    @Override
    public void onInitializeParticle(final com.a.a.y.Particle pParticle) {
        onSetInitialValues(pParticle, this.fromValueA, this.fromValueB);
    }

    @Override
    public void onUpdateParticle(final com.a.a.y.Particle pParticle) {
        final float age = pParticle.getAge();
        if (age < this.fromTime || age > this.toTime) {
            return;
        }
        final float span = this.toTime - this.fromTime;
        final float fraction = span <= 0 ? 1 : (age - this.fromTime) / span;
        onSetValues(pParticle, this.fromValueA + (this.toValueA - this.fromValueA) * fraction, this.fromValueB + (this.toValueB - this.fromValueB) * fraction);
    }
}
