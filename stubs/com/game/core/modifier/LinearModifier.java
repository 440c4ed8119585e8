package com.game.core.modifier;

/**
 * Engine stand-in: the core name of the rotation modifier ({@link com.a.a.x.RotationModifier}).
 */
public class LinearModifier extends com.a.a.x.RotationModifier {
    public LinearModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
        super(pDuration, pFromRotation, pToRotation);
    }
}
