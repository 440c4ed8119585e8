package com.game.engine.modifier;

/**
 * Engine stand-in: the engine name of the rotation modifier ({@link com.a.a.x.RotationModifier}).
 */
public class RotationModifier extends com.a.a.x.RotationModifier {
    public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
        super(pDuration, pFromRotation, pToRotation);
    }
}
