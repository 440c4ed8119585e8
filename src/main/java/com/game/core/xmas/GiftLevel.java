/*
 * Plays a fixed six-frame animation at (598, 81) and schedules its reset when the animation ends.
 * Each startLevel opens a bonus window by re-arming a timer for bonusSeconds; a hit inside it
 * scores 2 with "Nice!", a later hit scores 1 with no text.
 */
package com.game.core.xmas;

import com.game.core.util.Logger;
import com.melberel.turkeyseason.ShootGame;

public final class GiftLevel extends BaseLevel {
		private com.a.a.aj.AnimatedSprite.AnimationListener finishListener;
		private boolean inBonusWindow;
		private static final long[] frameDurations =  {
			250L, 500L, 250L, 500L, 250L, 250L
		};

		/**
		 * A copy of frameDurations, so changes made through this array cannot affect the source of
		 * bonusSeconds.
		 */
		private static long[] frameDelays = frameDurations.clone();
		/**
		 * Index i is shown for frameDelays[i] ms: segments 8, 9, 10, 9, 10, 11, 2000 ms in all.
		 */
		private static int[] frameIndices = {
			8, 9, 10, 9, 10, 11
		};
		// length of the first three frames, in whole seconds
		private static float bonusSeconds = (GiftLevel.frameDurations[0] +
			GiftLevel.frameDurations[1] +
			GiftLevel.frameDurations[2]) / 1000L;

		public GiftLevel() {
			this.bounces = false;
			this.collider.setMirrored(true);
			this.finishListener = new com.a.a.aj.AnimatedSprite.AnimationListener() {
				@Override
				public final void onAnimationEnd() {
					Logger.info();
					scheduleReset();
				}
			};
			// The sum 1000 is divided in long arithmetic before the float conversion, so a sum of
			// 1100 ms would also give a 1 s window.
			this.bonusTimer = new com.a.a.s.Timer(bonusSeconds, new com.a.a.s.TimerCallback() {
				@Override
				public final void onTimePassed(com.a.a.s.Timer timer) {
					inBonusWindow = false;
					Logger.info();
				}
			});
		}

		public final void startLevel(com.a.a.ad.Scene layerManager) {
			this.inBonusWindow = true;
			this.bonusTimer.setDuration(bonusSeconds);
			this.bonusTimer.reset();
			this.addEffect(this.bonusTimer);
			this.moveSound = whack0Sound;
			this.setSegment(6);
			this.layer = 1;
			this.buildSequence(frameDelays, frameIndices, 0, this.finishListener);
			super.start(598.000F, 81.000F, layerManager);
		}

		@Override
		protected final void showFloatingText() {
			if (inBonusWindow) {
				ShootGame.addScore(this.body.getX(), this.body.getY(), 2, "Nice!");
			} else {
				ShootGame.addScore(this.body.getX(), this.body.getY(), 1, "");
			}
		}
	}
