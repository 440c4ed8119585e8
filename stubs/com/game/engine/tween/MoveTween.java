package com.game.engine.tween;

/**
 * Engine stand-in: the tween name of the move modifier ({@link com.a.a.x.MoveModifier}).
 */
public class MoveTween extends com.a.a.x.MoveModifier {
    public MoveTween(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final com.a.a.x.f.ModifierFinishListener pListener) {
        super(pDuration, pFromX, pToX, pFromY, pToY, pListener);
    }

    public MoveTween(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final com.a.a.x.f.ModifierFinishListener pListener, final com.a.a.bg.EaseFunction pEase) {
        super(pDuration, pFromX, pToX, pFromY, pToY, pListener, pEase);
    }
}
