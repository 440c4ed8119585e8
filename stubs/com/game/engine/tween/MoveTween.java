package com.game.engine.tween;

/**
 * Engine stand-in: the tween name of the move modifier ({@link com.a.a.x.g}).
 */
public class MoveTween extends com.a.a.x.g {
    public MoveTween(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final com.a.a.x.f.a pListener) {
        super(pDuration, pFromX, pToX, pFromY, pToY, pListener);
    }

    public MoveTween(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final com.a.a.x.f.a pListener, final com.a.a.bg.h pEase) {
        super(pDuration, pFromX, pToX, pFromY, pToY, pListener, pEase);
    }
}
