/*
 * Supplies SledLevel items; recycling returns without changing the item.
 */
package com.game.core.xmas;

public final class SledLevelPool extends com.a.a.bh.ObjectPool {
	@Override
	protected final Object onAllocatePoolItem() {
		return new SledLevel();
	}

	@Override
	protected final void onHandleRecycleItem(Object item) {
		return;
	}
}
