/*
 * Supplies IceLevel items; recycling leaves them as they are.
 */
package com.game.core.xmas;

public final class IceLevelPool extends com.a.a.bh.ObjectPool {
	@Override
	protected final Object onAllocatePoolItem() {
		return new IceLevel();
	}

	@Override
	protected final void onHandleRecycleItem(Object item) {
	}
}
