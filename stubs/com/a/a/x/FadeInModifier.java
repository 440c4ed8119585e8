package com.a.a.x;

/**
 * Engine stand-in: the fade-in modifier. Takes its entity's alpha from 0 to 1 over its duration.
 */
public class FadeInModifier extends com.game.engine.modifier.Modifier {
    public FadeInModifier(final float pDuration) {
        super(pDuration, null, null);
    }

    @Override
    protected void apply(final com.a.a.v.Entity pEntity, final float pFraction) {
        pEntity.setAlpha(pFraction);
    }
}
