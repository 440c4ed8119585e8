package com.game.core.xmas;

import com.game.core.util.PathPoint;
import com.melberel.turkeyseason.ShootGame;

/**
 * Snowball level. Collision starts off, and event 2 swaps to the timings/levels sequence and cuts
 * the score to 1.
 */
public final class SnowballLevel extends BaseLevel {

	/**
	 * Restored by each start, so pooled reuse scores 2 again.
	 */
	private boolean alive = true;
	private PathPoint[] snowballPath = {new PathPoint(766.000F, 143.000F, 300.000F), new PathPoint(672.000F, 112.000F, 450.000F), new PathPoint(336.000F, 322.000F, 300.000F),
			new PathPoint(-75.000F, 298.000F, 300.000F)
	};
	public SnowballLevel() {
		this.body.setPath(this.snowballPath);
		this.baseY = this.body.getPath()[0].x;
		this.offsetA = this.body.getPath()[0].y;
		this.setAnimationState(0);
		this.locked = true;
	}

	public final void startLevel(com.a.a.ad.Scene layerManager) {
		this.alive = true;
		this.collider.setMirrored(false);
		this.body.setPath(this.snowballPath);
		this.hitSound = running0Sound;
		this.setSegment(this.frameCounts[0]);
		this.layer = 1;
		this.buildSequence(this.durations, this.frameCounts, 99);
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
		case 2:
			alive = false;
			this.buildSequence(this.timings, this.levels, 99);
			this.swapAnimations();
			break;
		default:
			break;
		}
	}
}
