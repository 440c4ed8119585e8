/*
 * Supplies plain Hunters as new pool items; recycling does nothing here, since Hunter.remove
 * resets its own state.
 */
package com.game.core.hunt;

import com.game.core.pool.ObjectPool;

/**
 * Recycles instances of {@link Hunter}.
 */
public final class HunterPool extends ObjectPool {
    @Override
    protected final Object onAllocate() {
        return new Hunter();
    }

    @Override
    protected final void onRecycle(final Object pItem) {
    }
}
