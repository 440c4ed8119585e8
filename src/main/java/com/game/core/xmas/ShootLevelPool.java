/*
 * Supplies ShootLevel items to HuntScreen; recycling leaves each item unchanged.
 */
package com.game.core.xmas;

public final class ShootLevelPool extends com.a.a.bh.ObjectPool {

	@Override
	protected final Object onAllocatePoolItem() {
		return new ShootLevel();
	}

	@Override
	protected final void onHandleRecycleItem(Object item) {
	}
}
