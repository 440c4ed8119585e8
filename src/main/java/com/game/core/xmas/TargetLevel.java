package com.game.core.xmas;

import com.game.core.util.PathPoint;
import com.melberel.turkeyseason.ShootGame;

/**
 * Level that starts with collision off. Event 1 sets hasBonus to false and swaps to the second
 * sequence, so scoring drops to 1.
 */
public final class TargetLevel extends BaseLevel {
		/**
		 * Set back to true by each start, so reuse from the pool scores 2 again.
		 */
		private boolean hasBonus = true;
		private PathPoint[] path = {
				new PathPoint(779.0F, 358.0F, 400.0F),
				new PathPoint(337.0F, 361.0F, 450.0F),
				new PathPoint(-115.0F, 60.0F, 450.0F)
		};

		public TargetLevel() {
			this.body.setPath(this.path);
			this.startX = this.body.getPath()[0].x;
			this.startY = this.body.getPath()[0].y;
			this.setAnimationState(1);
			this.locked = true;
		}

		public final void startLevel(com.a.a.ad.Scene layerManager) {
			this.hasBonus = true;
			// The collider stays off at start. Only code outside this class can turn it on.
			this.collider.setMirrored(false);
			this.body.setPath(this.path);
			this.moveSound = running0Sound;
			this.setSegment(this.runFrames[0]);
			this.layer = 1;
			this.buildSequence(this.runDurations, this.runFrames, 99);
			super.start(this.startX, this.startY, layerManager);
		}

		@Override
		protected final void showFloatingText() {
			if (hasBonus) {
				ShootGame.addScore(this.body.getX(), this.body.getY(), 2, "");
			} else {
				ShootGame.addScore(this.body.getX(), this.body.getY(), 1, "");
			}
		}

		@Override
		public final void onSignal(int pointIndex) {
			switch (pointIndex) {
				case 1:
				hasBonus = false;
				this.buildSequence(this.flyDurations, this.flyFrames, 99);
				this.swapAnimations();
				break;
				default:
				break;
			}
		}
	}
