package com.game.core.modifier;

/**
 * Engine stand-in: the core name of the scale modifier ({@link com.a.a.x.i}).
 */
public class EasedModifier extends com.a.a.x.i {
    public EasedModifier(final float pDuration, final float pFromScale, final float pToScale, final com.a.a.bg.h pEase) {
        super(pDuration, pFromScale, pToScale, pEase);
    }
}
