/*
 * Supplies SlidingLevel items; recycling leaves each item untouched.
 */
package com.game.core.xmas;

public final class SlidingLevelPool extends com.a.a.bh.ObjectPool {
	@Override
	protected final Object onAllocatePoolItem() {
		return new SlidingLevel();
	}

	@Override
	protected final void onHandleRecycleItem(Object item) {
		return;
	}
}
