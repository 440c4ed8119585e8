package com.game.core.modifier;

/**
 * Engine stand-in: the core name of the scale modifier ({@link com.a.a.x.ScaleModifier}).
 */
public class EasedModifier extends com.a.a.x.ScaleModifier {
    public EasedModifier(final float pDuration, final float pFromScale, final float pToScale, final com.a.a.bg.EaseFunction pEase) {
        super(pDuration, pFromScale, pToScale, pEase);
    }
}
