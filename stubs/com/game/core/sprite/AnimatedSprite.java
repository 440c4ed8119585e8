package com.game.core.sprite;

/**
 * Engine stand-in: the core name of the animated sprite ({@link com.a.a.aj.a}).
 */
public class AnimatedSprite extends com.a.a.aj.a {
    /** Engine stand-in: the animation listener ({@link com.a.a.aj.a.a_2}) under its core name. */
    public interface AnimationListener extends com.a.a.aj.a.a_2 {
        void onAnimationEnd();
    }

    public AnimatedSprite(final float pX, final float pY, final com.a.a.av.d pTiledRegion, final byte pUnused) {
        super(pX, pY, pTiledRegion, pUnused);
    }
}
