package com.game.core.modifier;

/**
 * Engine stand-in: the core name of the move modifier ({@link com.a.a.x.MoveModifier}).
 */
public class MoveModifier extends com.a.a.x.MoveModifier {
    public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final com.a.a.bg.EaseFunction pEase) {
        super(pDuration, pFromX, pToX, pFromY, pToY, pEase);
    }

    public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final com.a.a.x.f.ModifierFinishListener pListener, final com.a.a.bg.EaseFunction pEase) {
        super(pDuration, pFromX, pToX, pFromY, pToY, pListener, pEase);
    }
}
