package com.game.engine.modifier;

/**
 * Engine stand-in: the engine name of the scale modifier ({@link com.a.a.x.i}).
 */
public class ScaleModifier extends com.a.a.x.i {
    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final com.a.a.bg.h pEase) {
        super(pDuration, pFromScale, pToScale, pEase);
    }
}
