package com.game.engine.modifier;

/**
 * Engine stand-in: the engine name of the scale modifier ({@link com.a.a.x.ScaleModifier}).
 */
public class ScaleModifier extends com.a.a.x.ScaleModifier {
    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final com.a.a.bg.EaseFunction pEase) {
        super(pDuration, pFromScale, pToScale, pEase);
    }
}
