package com.game.engine.touch;

import com.game.core.util.PathPoint;
import com.game.engine.modifier.Modifier;

/**
 * A bird's body: the group that holds its sprite and carries it. It moves along its path, from each
 * point to the next at the speed of the point it leaves, and tells its target when it reaches a
 * point; after the last point it releases the target. Where the point ahead gives a scale, the
 * scale changes on the way there.
 */
public class TouchGroup extends com.game.core.entity.Entity {
    private PathPoint[] path;
    private int segment;
    private boolean moving;
    private boolean segmentStarted;
    private float startX;
    private float startY;
    private float startScale;
    private float length;
    private float travelled;
    private TouchTarget target;

    public TouchGroup() {
    }

    // Path

    /** Sets the path; the group moves from its first point, where start puts it, at the next frame. */
    public void setPath(final PathPoint[] pPath) {
        this.path = pPath;
        this.segment = 0;
        // The segment's start is taken from the group's position on the first frame it moves, not
        // from point 0.
        this.segmentStarted = false;
        // A null path or a single point gives no segment to follow, so the group stays still.
        this.moving = pPath != null && pPath.length > 1;
    }

    public PathPoint[] getPath() {
        return this.path;
    }

    /** Stops following the path where the group is. */
    public void stopMotion() {
        // Only setPath starts it moving again; path, segment and target are kept.
        this.moving = false;
    }

    public void halt() {
        stopMotion();
    }

    /** The target is told nothing more until it is set again. */
    public void clearTarget() {
        this.target = null;
    }

    public boolean needsTarget() {
        return this.target == null;
    }

    public void setTarget(final TouchTarget pTarget) {
        this.target = pTarget;
    }

    // Children and modifiers

    public void attach(final Modifier pModifier) {
        registerModifier(pModifier);
    }

    public void clearTweens() {
        clearModifiers();
    }

    /** Back to the defaults: no path motion, no modifiers, at 0,0, upright, full size. */
    public void reset() {
        // Path and target are left set; only motion stops.
        stopMotion();
        clearModifiers();
        setPosition(0.0f, 0.0f);
        setRotation(0.0f);
        setScale(1.0f);
    }

    // Position and scale

    public void moveTo(final float pX, final float pY) {
        setPosition(pX, pY);
    }

    /**
     * Scale is uniform, so both axes report getScale.
     */
    public float getScaleX() {
        return getScale();
    }

    public float getScaleY() {
        return getScale();
    }

    // Frame

    @Override
    protected void onUpdate(final float pSecondsElapsed) {
        if (this.moving) {
            move(pSecondsElapsed);
        }
        super.onUpdate(pSecondsElapsed);
    }

    private void move(final float pSecondsElapsed) {
        final PathPoint from = this.path[this.segment];
        final PathPoint to = this.path[this.segment + 1];
        if (!this.segmentStarted) {
            this.segmentStarted = true;
            // Starts from wherever the group is now, so a group placed away from the point it
            // leaves still heads straight for the next one.
            this.startX = getX();
            this.startY = getY();
            this.startScale = getScale();
            // A length of 0 (already at the point ahead) finishes the segment at once below, with
            // no division.
            this.length = (float) Math.hypot(to.x - this.startX, to.y - this.startY);
            this.travelled = 0.0f;
        }
        // Speed comes from the point being left. At speed 200 over a length of 400, fraction is
        // 0.25 after 0.5 s and the segment takes 2 s.
        this.travelled += from.speed * pSecondsElapsed;
        // Capped at 1; distance beyond the point is dropped, as the next segment starts travelled
        // at 0.
        final float fraction = this.length <= 0.0f ? 1.0f : Math.min(1.0f, this.travelled / this.length);
        setPosition(this.startX + (to.x - this.startX) * fraction, this.startY + (to.y - this.startY) * fraction);
        // Without a scale on the point ahead, the scale is left as it is.
        if (to.hasScale) {
            setScale(this.startScale + (to.scale - this.startScale) * fraction);
        }
        if (fraction >= 1.0f) {
            ++this.segment;
            this.segmentStarted = false;
            // True when the point just reached is the final one.
            final boolean last = this.segment == this.path.length - 1;
            if (last) {
                // Cleared before the callbacks, so a setPath made from one of them is not undone
                // here.
                this.moving = false;
            }
            if (this.target != null) {
                // Signalled with the index of the point just reached: 1 after the first segment,
                // never 0.
                this.target.onSignal(this.segment);
            }
            if (last && this.target != null) {
                // Follows the final point's onSignal.
                this.target.release();
            }
        }
    }
}
