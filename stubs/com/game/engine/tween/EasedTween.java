package com.game.engine.tween;

/**
 * Engine stand-in: the eased tween a bird runs after it lands from a knock-back jump: it fades the
 * bird out through its ease over the two seconds before the landing timer resets it (Bird.start
 * sets the alpha back to 1). A fade-out ({@link com.a.a.x.FadeOutModifier}) without a listener.
 */
public class EasedTween extends com.a.a.x.FadeOutModifier {
    public EasedTween(final com.a.a.bg.EaseFunction pEase) {
        super(2.0f, null, pEase);
    }
}
