package com.game.core.modifier;

/**
 * Engine stand-in: another core name of the move modifier ({@link com.a.a.x.MoveModifier}).
 */
public class DoubleEasedModifier extends com.a.a.x.MoveModifier {
    public DoubleEasedModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final com.a.a.bg.EaseFunction pEase) {
        super(pDuration, pFromX, pToX, pFromY, pToY, pEase);
    }
}
