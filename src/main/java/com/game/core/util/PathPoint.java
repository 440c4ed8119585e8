package com.game.core.util;

/**
 * One point of a bird's path: where it is, the speed to leave it at and, where given, the scale
 * the bird has on reaching it.
 */
public final class PathPoint {
    public final float x;
    public final float y;
    public final float speed;
    public final float scale;
    /**
     * TouchGroup changes the scale on the way to a point only when this is set.
     */
    public final boolean hasScale;

    public PathPoint(final float pX, final float pY, final float pSpeed) {
        this.x = pX;
        this.y = pY;
        this.speed = pSpeed;
        // Full size, but ignored because hasScale is false.
        this.scale = 1.0f;
        this.hasScale = false;
    }

    public PathPoint(final float pX, final float pY, final float pSpeed, final float pScale) {
        this.x = pX;
        this.y = pY;
        this.speed = pSpeed;
        this.scale = pScale;
        this.hasScale = true;
    }
}
