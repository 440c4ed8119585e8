package com.game.engine.autumn;

import com.game.engine.debug.Diagnostics;
import com.almevia.effects.SmokeEffect;
import com.game.engine.handler.UpdateHandler;
import com.game.sprite.Bird;
import com.game.engine.modifier.Modifier;
import com.game.engine.modifier.MoveModifier;
import com.game.engine.modifier.RotationModifier;
import com.game.engine.scene.Scene;
import com.melberel.turkeyseason.ShootGame;

/**
 * Rare shot that spins on a straight path and trails smoke. update() only spawns it when the
 * player has upgrades.
 */
public final class BoomShot extends Bird {
   private Modifier.Listener listener4;
   private float[] target;
   private RotationModifier motion;
   private MoveModifier body2;

   public BoomShot() {
      this.animator.setLooping(true);
      this.animator.reset();
      this.listener4 = new Modifier.Listener() {
         @Override
         public final void onComplete() {
            BoomShot.this.scheduleReset();
         }
      };
      this.updater = new SmokeEffect();
      // Each frame the smoke is moved to a point offset from the body's corner, so it follows the
      // moving shot.
      this.effectB = new UpdateHandler() {
         @Override
         public final void update(float elapsed) {
            BoomShot.this.target = BoomShot.this.getCenter(92.0F, 58.0F);
            BoomShot.this.updater.setPosition(BoomShot.this.target[0], BoomShot.this.target[1]);
         }

         @Override
         public final void reset() {
         }
      };
      this.baseY = 900.0F;
      this.offsetA = 150.0F;
      this.offsetB = -128.0F;
      this.scaleD = 1.5F;
      // The move runs for scaleD seconds (1.5) from x 900 to x -128 at a fixed y of 150, and calls
      // listener4 at the end to reset the shot.
      this.body2 = new MoveModifier(this.scaleD, this.baseY, this.offsetB, this.offsetA, this.offsetA, this.listener4);
      // The shot turns two full rotations (720 degrees) over the same 1.5 s as the move.
      this.motion = new RotationModifier(this.scaleD, 0.0F, 720.0F);
      this.bounces = false;
   }

   public final void enter(Scene scene) {
      // The body and both modifiers are reset before being attached again, because pooled
      // instances are reused.
      this.effectB.reset();
      this.updater.start(this.baseY, this.offsetA, scene);
      this.hitSound = this.jetpack0Sound;
      this.body.reset();
      this.body2.reset();
      this.motion.reset();
      this.setTile(13);
      this.layer = 1;
      this.setOffset(0.0F, -170.0F);
      this.body.attach(this.motion);
      this.body.attach(this.body2);
      this.addEffect(this.effectB);
      super.start(this.baseY, this.offsetA, scene);
   }

   @Override
   public final boolean contains(float x, float y) {
      boolean hit = true;
      // The hit test uses the sprite's centre. A hit also snaps the body so that centre sits at
      // its top-left plus 64, which target in showFloatingText() relies on.
      this.target = this.getCenter(64.0F, 64.0F);
      if(this.isWithinReach(x, y, this.target[0], this.target[1])) {
         this.body.setPosition(this.target[0] - 64.0F, this.target[1] - 64.0F);
      } else {
         hit = false;
      }

      return hit;
   }

   @Override
   protected final void showFloatingText() {
      // The score is placed using target as set by the last isHit() call.
      Diagnostics.report();
      ShootGame.addScore(this.target[0] - 64.0F, this.target[1] - 64.0F, 2, "Boom!");
   }
}
