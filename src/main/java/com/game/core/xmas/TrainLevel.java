/*
 * Moves along a five-point path from (-72, 327) to (169, -119) with running1Sound and the run
 * sequence, collider mirrored. At point 3 the signal ends the bonus, restarts the sequence on
 * segment 0 and unmirrors the collider, so later hits score 1 instead of 2.
 */
package com.game.core.xmas;

import com.game.core.util.PathPoint;
import com.melberel.turkeyseason.ShootGame;

public final class TrainLevel extends BaseLevel {
	/**
	 * Reset in startLevel, so a reused instance that was killed scores 2 again.
	 */
	private boolean hasBonus = true;

	private PathPoint[] trainPath = {
			new PathPoint(-72.0F, 327.0F, 380.0F),
			new PathPoint(336.0F, 322.0F, 150.0F),
			new PathPoint(438.0F, 362.0F, 400.0F),
			new PathPoint(586.0F, 348.0F, 650.0F),
			new PathPoint(169.0F, -119.0F, 650.0F)
		};

	public TrainLevel() {
		this.body.setPath(this.trainPath);
		// Start point is read from the path just set.
		this.startX = this.body.getPath()[0].x;
		this.startY = this.body.getPath()[0].y;
		this.setAnimationState(1);
	}

	@Override
	public final void onSignal(int pointIndex) {
		switch (pointIndex) {
		case 3:
			hasBonus = false;
			resetSequence();
			setSegment(0);
			this.collider.setMirrored(false);
			break;
		default:
			break;
		}
	}

	/**
	 * Restores bonus, mirroring and path each time, since the pooled instance may have passed
	 * point 3 before.
	 */
	public final void startLevel(com.a.a.ad.Scene layerManager) {
		this.hasBonus = true;
		this.collider.setMirrored(true);
		this.body.setPath(this.trainPath);
		this.moveSound = running1Sound;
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
}
