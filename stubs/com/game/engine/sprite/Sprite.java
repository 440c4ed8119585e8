package com.game.engine.sprite;

/**
 * Engine stand-in: an engine name of the sprite ({@link com.a.a.aj.Sprite}).
 */
public class Sprite extends com.a.a.aj.Sprite {
    public Sprite(final float pX, final float pY, final com.a.a.av.TextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
    }
}
