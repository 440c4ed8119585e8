/*
 * Launches a body straight up from (172, 396) and lets it fall under constant acceleration,
 * scheduling the reset once it is falling below y = 461. A hit scores 2 while rising and 1 after
 * the peak.
 */
package com.game.core.xmas;

import com.melberel.turkeyseason.ShootGame;

public final class SlidingLevel extends BaseLevel {
	private float speed;

	private float acceleration;

	private float timeScale;

	private boolean rising;

	public SlidingLevel() {
		this.collider.setMirrored(true);
		this.startX = 172.000F;
		this.startY = 396.000F;
		this.bounces = false;
		this.motionHandler = new com.a.a.p.UpdateHandler() {
			@Override
			public final void onUpdate(float frameTime) {
				// Motion advances only while hittable; timeScale scales every step by 1 /
				// computeTimeLimit().
				if (hittable) {
					speed += acceleration * (timeScale *
							frameTime);
					body.setPosition(body.getX(),
							body.getY() + speed *
							(timeScale * frameTime));

					if (speed > 0.0F && body.getY() >
					461.000F) {
						scheduleReset();
					}

					if (speed > 0.0F) {
						rising = false;
					}
				}
			}

			@Override
			public final void reset() {
			}
		};
	}

	public final void startLevel(com.a.a.ad.Scene layerManager) {
		this.timeScale = 1.000F / ShootGame.computeTimeLimit();
		this.moveSound = whack1Sound;
		this.setSegment(12);
		this.layer = 2;
		// With timeScale 1, speed -730 meets acceleration 1000 at 0.73 s, peaking about 266 px up
		// near y = 130.
		this.speed = -730.000F;
		this.acceleration = 1000.000F;
		this.motionHandler.reset();
		super.start(172.000F, 396.000F, layerManager);
		this.addEffect(this.motionHandler);
		this.rising = true;
	}

	@Override
	protected final void showFloatingText() {
		if (this.rising) {
			ShootGame.addScore(this.body.getX(), this.body.getY(), 2, "");
		} else {
			ShootGame.addScore(this.body.getX(), this.body.getY(), 1, "");
		}
	}
}
