/*
 * Runs a four-point path from (766, 143) across to x = -75 with running0Sound, starting on the fly
 * sequence with the collider unmirrored. A hit scores 2 until the point 2 signal; startLevel
 * reinstates path, sequence and bonus for pooled reuse.
 */
package com.game.core.xmas;

import com.game.core.util.PathPoint;
import com.melberel.turkeyseason.ShootGame;

/**
 * Snowball level. Collision starts off, and event 2 swaps to the runDurations/runFrames sequence
 * and cuts the score to 1.
 */
public final class SnowballLevel extends BaseLevel {

	/**
	 * Restored by each start, so pooled reuse scores 2 again.
	 */
	private boolean hasBonus = true;
	private PathPoint[] snowballPath = {new PathPoint(766.000F, 143.000F, 300.000F), new PathPoint(672.000F, 112.000F, 450.000F), new PathPoint(336.000F, 322.000F, 300.000F),
			new PathPoint(-75.000F, 298.000F, 300.000F)
	};
	/**
	 * setPath must come before reading getPath()[0] for the start point.
	 */
	public SnowballLevel() {
		this.body.setPath(this.snowballPath);
		this.startX = this.body.getPath()[0].x;
		this.startY = this.body.getPath()[0].y;
		this.setAnimationState(0);
		this.locked = true;
	}

	public final void startLevel(com.a.a.ad.Scene layerManager) {
		this.hasBonus = true;
		this.collider.setMirrored(false);
		this.body.setPath(this.snowballPath);
		this.moveSound = running0Sound;
		// The first fly frame is shown before buildSequence runs.
		this.setSegment(this.flyFrames[0]);
		this.layer = 1;
		this.buildSequence(this.flyDurations, this.flyFrames, 99);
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
		case 2:
			hasBonus = false;
			this.buildSequence(this.runDurations, this.runFrames, 99);
			this.swapAnimations();
			break;
		default:
			break;
		}
	}
}
