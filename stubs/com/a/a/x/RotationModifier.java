package com.a.a.x;

/**
 * Engine stand-in: the rotation modifier. Turns its entity from one rotation to another (degrees)
 * over its duration.
 */
public class RotationModifier extends com.game.engine.modifier.Modifier {
    private final float fromRotation;
    private final float toRotation;

    public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
        super(pDuration, null, null);
        this.fromRotation = pFromRotation;
        this.toRotation = pToRotation;
    }

    @Override
    protected void apply(final com.a.a.v.Entity pEntity, final float pFraction) {
        pEntity.setRotation(this.fromRotation + (this.toRotation - this.fromRotation) * pFraction);
    }
}
