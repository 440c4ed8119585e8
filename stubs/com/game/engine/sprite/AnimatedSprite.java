package com.game.engine.sprite;

/**
 * Engine stand-in: an engine name of the animated sprite ({@link com.a.a.aj.AnimatedSprite}).
 */
public class AnimatedSprite extends com.game.core.sprite.AnimatedSprite {
    /** Engine stand-in: the animation listener ({@link com.a.a.aj.AnimatedSprite.AnimationListener}) under its engine name. */
    public interface AnimationListener extends com.a.a.aj.AnimatedSprite.AnimationListener {
        void onAnimationFinished();

        @Override
        default void onAnimationEnd() {
            onAnimationFinished();
        }
    }

    public AnimatedSprite(final float pX, final float pY, final com.a.a.av.TiledTextureRegion pTiledRegion, final byte pUnused) {
        super(pX, pY, pTiledRegion, pUnused);
    }
}
