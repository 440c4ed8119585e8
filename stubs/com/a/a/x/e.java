package com.a.a.x;

/**
 * Engine stand-in: the fade-out modifier. Takes its entity's alpha from 1 to 0 over its duration
 * (through its ease, if it has one), then tells its listener.
 */
public class e extends com.game.engine.modifier.Modifier {
    public e(final float pDuration, final com.a.a.x.f.a pListener) {
        this(pDuration, pListener, null);
    }

    protected e(final float pDuration, final com.a.a.x.f.a pListener, final com.a.a.bg.h pEase) {
        super(pDuration, pListener, pEase);
    }

    @Override
    protected void apply(final com.a.a.v.a pEntity, final float pFraction) {
        pEntity.setAlpha(1 - pFraction);
    }
}
