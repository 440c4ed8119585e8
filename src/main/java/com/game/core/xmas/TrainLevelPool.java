/*
 * Supplies TrainLevel items; recycling returns at once, changing nothing.
 */
package com.game.core.xmas;

public final class TrainLevelPool extends com.a.a.bh.ObjectPool {
	@Override
	protected final Object onAllocatePoolItem() {
		return new TrainLevel();
	}

	@Override
	protected final void onHandleRecycleItem(Object item) {
		return;
	}
}
