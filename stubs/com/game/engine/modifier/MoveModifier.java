package com.game.engine.modifier;

/**
 * Engine stand-in: the engine name of the move modifier ({@link com.a.a.x.g}).
 */
public class MoveModifier extends com.a.a.x.g {
    public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final com.a.a.x.f.a pListener) {
        super(pDuration, pFromX, pToX, pFromY, pToY, pListener);
    }

    public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final com.a.a.bg.h pEase) {
        super(pDuration, pFromX, pToX, pFromY, pToY, pEase);
    }
}
