/*
 * Flies a mirrored, spinning body straight from (900, 150) to x = -128 over 1.5 s, with smoke
 * moved each frame onto a point of the body; the move's finish listener schedules the reset.
 * startLevel resets the handler, smoke, body and both modifiers before registering them, so a
 * pooled instance replays from the start.
 */
package com.game.core.xmas;

import com.almevia.effects.SmokeEffect;
import com.game.sprite.Bird;
import com.game.core.util.Feedback;
import com.melberel.turkeyseason.ShootGame;

public final class ExplosionLevel extends Bird {
	private float[] targetPos;
	private com.a.a.x.MoveModifier flight;
	private com.a.a.x.RotationModifier spin;

	public ExplosionLevel() {
		this.collider.setMirrored(true);
		this.collider.reset();
		// Assigned before flight is built, since the MoveModifier constructor takes this listener;
		// swapping the order would hand it null.
		this.completeListener = new com.a.a.x.f.ModifierFinishListener() {
			@Override
			public final void onModifierFinished() {
				ExplosionLevel.this.scheduleReset();
			}
		};
		this.smoke = new SmokeEffect();
		this.smokeFollower = new com.a.a.p.UpdateHandler() {
			@Override
			public final void onUpdate(float frameTime) {
				// Shares targetPos with contains, so showFloatingText scores at whichever point
				// was resolved last.
				ExplosionLevel.this.targetPos = resolvePoint(92.0F, 58.0F);
				ExplosionLevel.this.smoke.setPosition(ExplosionLevel.this.targetPos[0],
						ExplosionLevel.this.targetPos
						[1]);
			}

			@Override
			public final void reset() {
			}
		};
		this.startX = 900.000F;
		this.startY = 150.000F;
		this.endX = -128.000F;
		this.baseDuration = 1.500F;
		this.flight = new com.a.a.x.MoveModifier(this.baseDuration, this.startX,
				this.endX,
				this.startY, this.startY,
				this.completeListener);
		this.spin = new com.a.a.x.RotationModifier(this.baseDuration,
				0.000F, 720.000F);
		this.bounces = false;
	}

	public final void startLevel(com.a.a.ad.Scene layerManager) {
		this.smokeFollower.reset();
		this.smoke.start(this.startX, this.startY, layerManager);
		this.moveSound = jetpack0Sound;
		this.body.reset();
		this.flight.reset();
		this.spin.reset();
		setSegment(13);
		this.layer = 1;
		moveTo(0.000F, -170.000F);
		this.body.registerModifier(this.spin);
		this.body.registerModifier(this.flight);
		addEffect(this.smokeFollower);
		super.start(this.startX, this.startY, layerManager);
	}

	@Override
	public final boolean contains(float x, float y) {
		boolean hit = false;
		this.targetPos = resolvePoint(64.000F, 64.000F);

		if (isWithinReach(x, y, this.targetPos[0],
				this.targetPos[1])) {
			// Moves the body so the point sits 64 px in from its origin: point (300, 200) gives
			// body (236, 136).
			this.body.setPosition(this.targetPos[0]
					- 64.000F, this.targetPos[1]
							- 64.000F);
			hit = true;
		}

		return hit;
	}

	@Override
	protected final void showFloatingText() {
		Feedback.explosion();
		ShootGame.addScore(this.targetPos[0]
				- 64.000F, this.targetPos[1] -
				64.000F, 2, "Boom!");
	}

	private com.a.a.x.f.ModifierFinishListener completeListener;
}
