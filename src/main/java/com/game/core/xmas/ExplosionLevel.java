package com.game.core.xmas;

import com.almevia.effects.SmokeEffect;
import com.game.sprite.Bird;
import com.game.core.util.Feedback;
import com.melberel.turkeyseason.ShootGame;

/**
 * Level that rises through a swing tween plus a wind tween. It resets itself when the swing
 * completes.
 */
public final class ExplosionLevel extends Bird {
	private float[] targetPos;
	private com.a.a.x.MoveModifier swing;
	private com.a.a.x.RotationModifier wind;

	public ExplosionLevel() {
		this.collider.setMirrored(true);
		this.collider.reset();
		this.completeListener = new com.a.a.x.f.ModifierFinishListener() {
			@Override
			public final void onModifierFinished() {
				ExplosionLevel.this.scheduleReset();
			}
		};
		this.updater = new SmokeEffect();
		this.effectB = new com.a.a.p.UpdateHandler() {
			@Override
			public final void onUpdate(float frameTime) {
				// Every frame the smoke follows the point at (92,58) on the body.
				ExplosionLevel.this.targetPos = resolvePoint(92.0F, 58.0F);
				ExplosionLevel.this.updater.setPosition(ExplosionLevel.this.targetPos[0],
						ExplosionLevel.this.targetPos
						[1]);
			}

			@Override
			public final void reset() {
			}
		};
		// These start values feed the swing tween built below. Changing them after construction
		// has no effect on that tween.
		this.baseY = 900.000F;
		this.offsetA = 150.000F;
		this.offsetB = -128.000F;
		this.scaleD = 1.500F;
		this.swing = new com.a.a.x.MoveModifier(this.scaleD, this.baseY,
				this.offsetB,
				this.offsetA, this.offsetA,
				this.completeListener);
		this.wind = new com.a.a.x.RotationModifier(this.scaleD,
				0.000F, 720.000F);
		this.bounces = false;
	}

	public final void startLevel(com.a.a.ad.Scene layerManager) {
		// Reset the effect and both tweens before reattaching. A pooled instance would otherwise
		// resume mid-animation.
		this.effectB.reset();
		this.updater.start(this.baseY, this.offsetA, layerManager);
		this.hitSound = jetpack0Sound;
		this.body.reset();
		this.swing.reset();
		this.wind.reset();
		setSegment(13);
		this.layer = 1;
		moveTo(0.000F, -170.000F);
		this.body.registerModifier(this.wind);
		this.body.registerModifier(this.swing);
		addEffect(this.effectB);
		super.start(this.baseY, this.offsetA, layerManager);
	}

	@Override
	public final boolean contains(float x, float y) {
		boolean hit = false;
		// The tap is tested against the point at (64,64). showFloatingText reuses targetPos, so a
		// tap has to come before scoring.
		this.targetPos = resolvePoint(64.000F, 64.000F);

		if (isWithinReach(x, y, this.targetPos[0],
				this.targetPos[1])) {
			// Subtracting 64 recenters the body on the tapped anchor.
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
