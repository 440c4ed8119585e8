/*
 * Supplies GiftLevel items; HuntScreen preallocates one and recycling leaves them unchanged.
 */
package com.game.core.xmas;

public final class GiftLevelPool extends com.a.a.bh.ObjectPool {
	@Override
	protected final Object onAllocatePoolItem() {
		return new GiftLevel();
	}

	@Override
	protected final void onHandleRecycleItem(Object item) {
	}
}
