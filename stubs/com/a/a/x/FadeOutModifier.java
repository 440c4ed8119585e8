package com.a.a.x;

/**
 * Engine stand-in: the fade-out modifier. Takes its entity's alpha from 1 to 0 over its duration
 * (through its ease, if it has one), then tells its listener.
 */
public class FadeOutModifier extends com.game.engine.modifier.Modifier {
    public FadeOutModifier(final float pDuration, final com.a.a.x.f.ModifierFinishListener pListener) {
        this(pDuration, pListener, null);
    }

    protected FadeOutModifier(final float pDuration, final com.a.a.x.f.ModifierFinishListener pListener, final com.a.a.bg.EaseFunction pEase) {
        super(pDuration, pListener, pEase);
    }

    @Override
    protected void apply(final com.a.a.v.Entity pEntity, final float pFraction) {
        pEntity.setAlpha(1 - pFraction);
    }
}
