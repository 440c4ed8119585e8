package com.a.a.aj;

/**
 * Engine stand-in: an animated sprite over a tiled region. It shows one tile (kept on its region)
 * and can play a list of tile indices, each for its duration in ms; after the first pass it loops
 * the given count more times (-1 = for ever), then stays on the last tile and tells its listener.
 */
public class AnimatedSprite extends Sprite {
    /** Engine stand-in: told once when an animation has played all its loops. */
    public interface AnimationListener {
        void onAnimationEnd();
    }

    private long[] frameDurations;
    private int[] frames;
    private int loopsLeft;
    private int frameIndex;
    private float frameMillisLeft;
    private boolean animationRunning;
    private AnimationListener animationListener;

    public AnimatedSprite(final float pX, final float pY, final com.a.a.av.TiledTextureRegion pTiledRegion) {
        super(pX, pY, pTiledRegion);
    }

    public AnimatedSprite(final float pX, final float pY, final com.a.a.av.TiledTextureRegion pTiledRegion, final byte pUnused) {
        this(pX, pY, pTiledRegion);
    }

    public com.a.a.av.TiledTextureRegion getTiledRegion() {
        return (com.a.a.av.TiledTextureRegion) getTextureRegion();
    }

    // Tile

    public void setCurrentTileIndex(final int pTileIndex) {
        getTiledRegion().setCurrentTileIndex(pTileIndex);
    }

    // Animation

    public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
        animate(pFrameDurations, pFrames, pLoopCount, null);
    }

    /** Starts at the first frame; pLoopCount more passes after the first (-1: no end). */
    public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount,
            final AnimationListener pListener) {
        this.frameDurations = pFrameDurations;
        this.frames = pFrames;
        this.loopsLeft = pLoopCount;
        this.animationListener = pListener;
        this.frameIndex = 0;
        this.frameMillisLeft = pFrameDurations[0];
        setCurrentTileIndex(pFrames[0]);
        long passMillis = 0;
        for (final long duration : pFrameDurations) {
            passMillis += duration;
        }
        // A pass that takes no time could never yield to the frame; it ends at once instead.
        this.animationRunning = passMillis > 0;
        if (!this.animationRunning) {
            setCurrentTileIndex(pFrames[pFrames.length - 1]);
            if (pListener != null) {
                pListener.onAnimationEnd();
            }
        }
    }

    /** Plays every tile in order, 100 ms each, for ever. */
    public void animate() {
        final int tileCount = getTiledRegion().getTileCount();
        final long[] durations = new long[tileCount];
        final int[] tiles = new int[tileCount];
        for (int index = 0; index < tileCount; index++) {
            durations[index] = 100;
            tiles[index] = index;
        }
        animate(durations, tiles, -1);
    }

    /** Stops the animation on the tile it shows. */
    public void stopAnimation() {
        this.animationRunning = false;
    }

    @Override
    protected void onUpdate(final float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
        if (this.animationRunning) {
            advanceAnimation(pSecondsElapsed * 1000.0f);
        }
    }

    private void advanceAnimation(final float pMillis) {
        this.frameMillisLeft -= pMillis;
        while (this.animationRunning && this.frameMillisLeft <= 0) {
            this.frameIndex++;
            if (this.frameIndex >= this.frames.length) {
                if (this.loopsLeft == 0) {
                    this.animationRunning = false;
                    if (this.animationListener != null) {
                        this.animationListener.onAnimationEnd();
                    }
                    return;
                }
                if (this.loopsLeft > 0) {
                    this.loopsLeft--;
                }
                this.frameIndex = 0;
            }
            setCurrentTileIndex(this.frames[this.frameIndex]);
            this.frameMillisLeft += this.frameDurations[this.frameIndex];
        }
    }
}
