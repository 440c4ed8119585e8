/*
 * Supplies TargetLevel items to HuntScreen; recycling leaves items as they are.
 */
package com.game.core.xmas;

public final class TargetLevelPool extends com.a.a.bh.ObjectPool {
	@Override
	protected final Object onAllocatePoolItem() {
		return new TargetLevel();
	}

	@Override
	protected final void onHandleRecycleItem(Object item) {
	}
}
