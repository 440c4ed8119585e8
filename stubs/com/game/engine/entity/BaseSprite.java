/*
 * Wraps the animated sprite under the names that bird code calls. Each method hands off to one
 * base member, and several names share a target: moveTo and setOffset both set the position, and
 * haltAnimation and resetSequence both stop the animation. A touch on the area reaches onTouched,
 * which returns false, so the touch is not consumed unless a subclass overrides it.
 */
package com.game.engine.entity;

/**
 * Engine stand-in: the engine name of the animated sprite ({@link com.a.a.aj.AnimatedSprite}) that
 * the bird extends, with the names the bird and its subclasses call it by. As a touch area its hit
 * test is {@link #contains(float, float)} and its handler
 * {@link #onTouched(com.game.engine.input.TouchInput)}.
 */
public class BaseSprite extends com.game.engine.sprite.AnimatedSprite {
    public BaseSprite(final float pX, final float pY, final com.a.a.av.TiledTextureRegion pTiledRegion, final byte pUnused) {
        super(pX, pY, pTiledRegion, pUnused);
    }

    // Touch area

    @Override
    public boolean onAreaTouched(final com.a.a.ao.TouchEvent pEvent) {
        return onTouched((com.game.engine.input.TouchInput) pEvent);
    }

    /** Hit test in scene coordinates: the sprite's rectangle. */
    public boolean contains(final float pX, final float pY) {
        return super.contains(pX, pY);
    }

    public boolean onTouched(final com.game.engine.input.TouchInput pEvent) {
        return false;
    }

    // Names for the animated sprite's members

    public void setBlend(final int pSource, final int pDestination) {
        setBlendFunction(pSource, pDestination);
    }

    public boolean isShown() {
        return isVisible();
    }

    public void moveTo(final float pX, final float pY) {
        setPosition(pX, pY);
    }

    public void setOffset(final float pX, final float pY) {
        setPosition(pX, pY);
    }

    public float[] resolvePoint(final float pX, final float pY) {
        return convertLocalToSceneCoordinates(pX, pY);
    }

    public float[] getCenter(final float pX, final float pY) {
        return convertLocalToSceneCoordinates(pX, pY);
    }

    public void addTween(final com.game.engine.modifier.Modifier pModifier) {
        registerModifier(pModifier);
    }

    public void clearTweens() {
        clearModifiers();
    }

    public void addEffect(final com.a.a.p.UpdateHandler pUpdateHandler) {
        registerUpdateHandler(pUpdateHandler);
    }

    public void detachDecoration(final com.a.a.p.UpdateHandler pUpdateHandler) {
        unregisterUpdateHandler(pUpdateHandler);
    }

    public void setTile(final int pTileIndex) {
        setCurrentTileIndex(pTileIndex);
    }

    public void setSegment(final int pTileIndex) {
        setCurrentTileIndex(pTileIndex);
    }

    public void buildSequence(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
        animate(pFrameDurations, pFrames, pLoopCount);
    }

    public void buildSequence(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount,
            final com.a.a.aj.AnimatedSprite.AnimationListener pListener) {
        animate(pFrameDurations, pFrames, pLoopCount, pListener);
    }

    public void setSegments(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
        animate(pFrameDurations, pFrames, pLoopCount);
    }

    public void playSegments(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount,
            final com.a.a.aj.AnimatedSprite.AnimationListener pListener) {
        animate(pFrameDurations, pFrames, pLoopCount, pListener);
    }

    public void haltAnimation() {
        stopAnimation();
    }

    public void resetSequence() {
        stopAnimation();
    }
}
