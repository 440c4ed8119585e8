package com.game.core.sprite;

/**
 * Engine stand-in: the core name of the sprite ({@link com.a.a.aj.Sprite}); below the engine name,
 * so a core sprite fits where an engine sprite is declared.
 */
public class Sprite extends com.game.engine.sprite.Sprite {
    public Sprite(final float pX, final float pY, final com.a.a.av.TextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
    }
}
