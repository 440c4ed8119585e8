/*
 * Follows a five-point path from (221, 221) out to x = -131 with flying1Sound, starting mirrored
 * at scale 0. A hit scores 2 until the point 1 signal, then 1; point 2 unmirrors the collider.
 * startLevel restores bonus, mirroring and path so pooled reuse behaves like a fresh instance.
 */
package com.game.core.xmas;

import com.game.core.util.PathPoint;
import com.melberel.turkeyseason.ShootGame;

public final class SledLevel extends BaseLevel {
	/**
	 * Cleared at point 1 and restored on each startLevel.
	 */
	private boolean hasBonus = true;

	private PathPoint[] sledPath = {
			new PathPoint(221.000F, 221.000F, 100.000F, 0.000F),
			new PathPoint(307.000F, 203.000F, 340.000F, 1.000F),
			new PathPoint(540.000F, 145.000F, 240.000F),
			new PathPoint(221.000F, 106.000F, 400.000F),
			new PathPoint(-131.000F, 228.000F, 400.000F)
	};

	public SledLevel() {
		this.body.setPath(this.sledPath);
		this.startX = this.body.getPath()[0].x;
		this.startY = this.body.getPath()[0].y;
		this.setAnimationState(1);
	}

	public final void startLevel(com.a.a.ad.Scene layerManager) {
		this.hasBonus = true;
		this.collider.setMirrored(true);
		this.body.setPath(this.sledPath);
		this.moveSound = flying1Sound;
		// Shows the fly sequence's first segment until the sequence takes over.
		this.setSegment(this.flyFrames[0]);
		this.layer = 1;
		this.buildSequence(this.flyDurations, this.flyFrames, 99);
		super.start(this.startX, this.startY, layerManager);
		this.body.setScale(0.000F);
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
			break;
		case 2:
			collider.setMirrored(false);
			break;
		default:
			break;
		}
	}
}
