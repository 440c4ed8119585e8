package com.game.core.xmas;

import com.game.core.util.PathPoint;
import com.melberel.turkeyseason.ShootGame;

/**
 * Level that starts with collision off. Event 1 sets alive to false and swaps to the second
 * sequence, so scoring drops to 1.
 */
public final class TargetLevel extends BaseLevel {
		/**
		 * Set back to true by each start, so reuse from the pool scores 2 again.
		 */
		private boolean alive = true;
		private PathPoint[] targets = {
				new PathPoint(779.0F, 358.0F, 400.0F),
				new PathPoint(337.0F, 361.0F, 450.0F),
				new PathPoint(-115.0F, 60.0F, 450.0F)
		};

		public TargetLevel() {
			this.body.setPath(this.targets);
			this.baseY = this.body.getPath()[0].x;
			this.offsetA = this.body.getPath()[0].y;
			this.setAnimationState(1);
			this.locked = true;
		}

		public final void startLevel(com.a.a.ad.Scene layerManager) {
			this.alive = true;
			// The collider stays off at start. Only code outside this class can turn it on.
			this.collider.setMirrored(false);
			this.body.setPath(this.targets);
			this.hitSound = running0Sound;
			this.setSegment(this.levels[0]);
			this.layer = 1;
			this.buildSequence(this.timings, this.levels, 99);
			super.start(this.baseY, this.offsetA, layerManager);
		}

		@Override
		protected final void showFloatingText() {
			if (alive) {
				ShootGame.addScore(this.body.getX(), this.body.getY(), 2, "");
			} else {
				ShootGame.addScore(this.body.getX(), this.body.getY(), 1, "");
			}
		}

		@Override
		public final void onSignal(int event) {
			switch (event) {
				case 1:
				alive = false;
				this.buildSequence(this.durations, this.frameCounts, 99);
				this.swapAnimations();
				break;
				default:
				break;
			}
		}
	}
