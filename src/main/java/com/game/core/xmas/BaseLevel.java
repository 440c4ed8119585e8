/*
 * Parent of most xmas levels: never in the collect zone, and a jump drops a floating target at the
 * body, then schedules a reset.
 */
package com.game.core.xmas;

import com.game.sprite.Bird;

public class BaseLevel extends Bird {
		protected final float offsetX;

		public BaseLevel() {
			this.offsetX = -64.000F;
		}

		@Override
		protected final boolean isInCollectZone() {
			return false;
		}

		@Override
		protected final void jump(float x, com.a.a.ad.Scene layerManager) {
			HuntScreen.spawnFloatingTarget(this.body.getX(), this.body.getY(), layerManager);
			this.scheduleReset();
		}
	}
