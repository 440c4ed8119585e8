/*
 * Flies a six-point path entering from (-119, 181), mirrored and at full scale. The signal at
 * point 1 drops the score from 2 to 1, and point 2 unmirrors the collider; startLevel restores
 * path, mirroring and bonus for each pooled reuse.
 */
package com.game.core.xmas;

import com.game.core.util.PathPoint;
import com.melberel.turkeyseason.ShootGame;

public final class ShootLevel extends BaseLevel {

	/**
	 * Set back to true by each start, so a pooled instance that got event 1 scores 2 again when
	 * reused.
	 */
	private boolean hasBonus = true;

	private PathPoint[] path = {
			new PathPoint(-119.0F, 181.0F, 300.0F), new PathPoint(328.0F, 67.0F, 380.0F),
			new PathPoint(586.0F, 181.0F, 300.0F), new PathPoint(331.0F, 357.0F, 300.0F),
			new PathPoint(326.0F, 212.0F, 300.0F, 1.0F),
			new PathPoint(326.0F, 256.0F, 100.0F, 0.0F) };

	public ShootLevel() {
		this.body.setPath(this.path);
		// Start coordinates are read back from path[0], so editing the first point moves the spawn
		// too.
		this.startX = this.body.getPath()[0].x;
		this.startY = this.body.getPath()[0].y;
	}

	public final void startLevel(com.a.a.ad.Scene layerManager) {
		this.hasBonus = true;
		this.collider.setMirrored(true);
		this.body.setPath(this.path);
		this.moveSound = flying0Sound;
		setSegment(this.flyFrames[0]);
		this.layer = 1;
		buildSequence(this.flyDurations, this.flyFrames, 99);
		super.start(this.startX, this.startY, layerManager);
		// Scale is set after super.start; IceLevel and SledLevel use 0 here instead.
		this.body.setScale(1.000F);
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
