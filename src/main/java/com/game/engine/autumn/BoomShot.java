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
   private Modifier.Listener finishListener;
   private float[] center;
   private RotationModifier spin;
   private MoveModifier flight;

   public BoomShot() {
      this.animator.setLooping(true);
      this.animator.reset();
      this.finishListener = new Modifier.Listener() {
         @Override
         public final void onComplete() {
            BoomShot.this.scheduleReset();
         }
      };
      this.smoke = new SmokeEffect();
      // Each frame the smoke is moved to a point offset from the body's corner, so it follows the
      // moving shot.
      this.smokeFollower = new UpdateHandler() {
         @Override
         public final void update(float elapsed) {
            BoomShot.this.center = BoomShot.this.getCenter(92.0F, 58.0F);
            BoomShot.this.smoke.setPosition(BoomShot.this.center[0], BoomShot.this.center[1]);
         }

         @Override
         public final void reset() {
         }
      };
      this.startX = 900.0F;
      this.startY = 150.0F;
      this.endX = -128.0F;
      this.baseDuration = 1.5F;
      // The move runs for baseDuration seconds (1.5) from x 900 to x -128 at a fixed y of 150, and
      // calls finishListener at the end to reset the shot.
      this.flight = new MoveModifier(this.baseDuration, this.startX, this.endX, this.startY, this.startY, this.finishListener);
      // The shot turns two full rotations (720 degrees) over the same 1.5 s as the move.
      this.spin = new RotationModifier(this.baseDuration, 0.0F, 720.0F);
      this.bounces = false;
   }

   public final void enter(Scene scene) {
      // The body and both modifiers are reset before being attached again, because pooled
      // instances are reused.
      this.smokeFollower.reset();
      this.smoke.start(this.startX, this.startY, scene);
      this.moveSound = this.jetpack0Sound;
      this.body.reset();
      this.flight.reset();
      this.spin.reset();
      this.setTile(13);
      this.layer = 1;
      this.setOffset(0.0F, -170.0F);
      this.body.attach(this.spin);
      this.body.attach(this.flight);
      this.addEffect(this.smokeFollower);
      super.start(this.startX, this.startY, scene);
   }

   @Override
   public final boolean contains(float x, float y) {
      boolean hit = true;
      // The hit test uses the sprite's centre. A hit also snaps the body so that centre sits at
      // its top-left plus 64, which center in showFloatingText() relies on.
      this.center = this.getCenter(64.0F, 64.0F);
      if(this.isWithinReach(x, y, this.center[0], this.center[1])) {
         this.body.setPosition(this.center[0] - 64.0F, this.center[1] - 64.0F);
      } else {
         hit = false;
      }

      return hit;
   }

   @Override
   protected final void showFloatingText() {
      // The score is placed using center as set by the last contains() call.
      Diagnostics.report();
      ShootGame.addScore(this.center[0] - 64.0F, this.center[1] - 64.0F, 2, "Boom!");
   }
}
