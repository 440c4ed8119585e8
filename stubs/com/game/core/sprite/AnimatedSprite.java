package com.game.core.sprite;

/**
 * Engine stand-in: the core name of the animated sprite ({@link com.a.a.aj.AnimatedSprite}).
 */
public class AnimatedSprite extends com.a.a.aj.AnimatedSprite {
    /** Engine stand-in: the animation listener ({@link com.a.a.aj.AnimatedSprite.AnimationListener}) under its core name. */
    public interface AnimationListener extends com.a.a.aj.AnimatedSprite.AnimationListener {
        void onAnimationEnd();
    }

    public AnimatedSprite(final float pX, final float pY, final com.a.a.av.TiledTextureRegion pTiledRegion, final byte pUnused) {
        super(pX, pY, pTiledRegion, pUnused);
    }
}
