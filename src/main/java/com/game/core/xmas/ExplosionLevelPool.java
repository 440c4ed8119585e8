/*
 * Pool of ExplosionLevel items; recycling changes nothing, leaving reinitialization to startLevel.
 */
package com.game.core.xmas;

public final class ExplosionLevelPool extends com.a.a.bh.ObjectPool {

	@Override
	protected final Object onAllocatePoolItem() {
		return new ExplosionLevel();
	}

	@Override
	protected final void onHandleRecycleItem(Object item) {
		return;
	}
}
