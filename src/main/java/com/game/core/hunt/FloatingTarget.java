package com.game.core.hunt;

/**
 * The cooked bird a shot bird leaves behind in Holiday Home: a {@link Hunter} that goes back
 * straight to its own pool, since the hunt takes back only its levels.
 */
public final class FloatingTarget extends Hunter {
    private final FloatingTargetPool pool;

    public FloatingTarget(final FloatingTargetPool pPool) {
        this.pool = pPool;
    }

    /**
     * Skips the hunt and goes back to the pool that made it, not through ShootGame.addToHunt.
     */
    @Override
    protected void recycle() {
        this.pool.release(this);
    }
}
