package com.a.a.x;

/**
 * Engine stand-in: the scale modifier. Scales its entity from one scale to another over its
 * duration through its ease.
 */
public class ScaleModifier extends com.game.engine.modifier.Modifier {
    private final float fromScale;
    private final float toScale;

    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final com.a.a.bg.EaseFunction pEase) {
        super(pDuration, null, pEase);
        this.fromScale = pFromScale;
        this.toScale = pToScale;
    }

    @Override
    protected void apply(final com.a.a.v.Entity pEntity, final float pFraction) {
        pEntity.setScale(this.fromScale + (this.toScale - this.fromScale) * pFraction);
    }
}
