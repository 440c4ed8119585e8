/*
 * Supplies the pool's new items as FloatingTargets built with this pool, so each target releases
 * itself back here.
 */
package com.game.core.hunt;

/**
 * Recycles instances of {@link FloatingTarget}.
 */
public final class FloatingTargetPool extends com.a.a.bh.ObjectPool {
    @Override
    protected final Object onAllocatePoolItem() {
        return new FloatingTarget(this);
    }

    @Override
    protected final void onHandleRecycleItem(final Object pItem) {
    }
}
