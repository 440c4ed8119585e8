/*
 * Pivot sets the scale center; attach and clear register or clear modifiers.
 */
package com.a.a.aj;

/**
 * Engine stand-in: a sprite, a shape showing a texture region, sized from the region.
 */
public class Sprite extends com.game.core.shape.RectangularShape {
    private final com.a.a.av.TextureRegion textureRegion;

    public Sprite(final float pX, final float pY, final com.a.a.av.TextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
        this.textureRegion = pTextureRegion;
    }

    public com.a.a.av.TextureRegion getTextureRegion() {
        return this.textureRegion;
    }

    public void setPivot(final float pX, final float pY) {
        setScaleCenter(pX, pY);
    }

    public void attach(final com.game.engine.modifier.Modifier pModifier) {
        registerModifier(pModifier);
    }

    public void clear() {
        clearModifiers();
    }
}
