/*
 * Runs a four-point path from (406, 236) to x = -112, starting at scale 0 with the fly sequence.
 * Hits score 2 until the signal at point 1 clears hasBonus and mirrors the collider; point 2
 * restarts the sequence on segment 0 and unmirrors it.
 */
package com.game.core.xmas;

import com.game.core.util.PathPoint;
import com.melberel.turkeyseason.ShootGame;

public final class IceLevel extends BaseLevel {


	/**
	 * Restored to true by each startLevel, so a reused instance scores 2 again.
	 */
	private boolean hasBonus = true;

	private PathPoint[] icePath = {
			new PathPoint(406.000F, 236.000F, 100.000F, 0.000F),
			new PathPoint(308.000F, 203.000F, 300.000F, 1.000F),
			new PathPoint(580.000F, 335.000F, 500.000F),
			new PathPoint(-112.000F, 107.000F, 500.000F)
		};

	public IceLevel() {
		this.body.setPath(this.icePath);
		// Start point comes from the path just set, not a separate constant.
		this.startX = this.body.getPath()[0].x;
		this.startY = this.body.getPath()[0].y;
		this.setAnimationState(1);
	}

	public final void startLevel(com.a.a.ad.Scene layerManager) {
		this.hasBonus = true;
		this.collider.setMirrored(false);
		this.body.setPath(this.icePath);
		this.moveSound = flying0Sound;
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
		case 2:
			resetSequence();
			setSegment(0);
			this.collider.setMirrored(false);
			break;
		case 1:
			hasBonus = false;
			this.collider.setMirrored(true);
			break;
		default:
			break;
		}
	}
}
