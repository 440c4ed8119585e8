/*
 * Supplies SnowballLevel items; the recycle hook is empty.
 */
package com.game.core.xmas;

public final class SnowballLevelPool extends com.a.a.bh.ObjectPool {
	@Override
	protected final Object onAllocatePoolItem() {
		return new SnowballLevel();
	}

	@Override
	protected final void onHandleRecycleItem(Object item) {}
}
