package com.game.engine.autumn;

import com.game.engine.debug.Debug;
import com.game.sprite.Bird;
import com.game.engine.modifier.Modifier;
import com.game.engine.scene.Scene;
import com.melberel.turkeyseason.ShootGame;

/**
 * Looping shot that enters from above; early hits on the left side score a bonus.
 */
public final class SpottedShot extends Bird {
   private Modifier.Listener listener3;

   public SpottedShot() {
      this.animator.setLooping(true);
      this.listener3 = new Modifier.Listener() {
         @Override
         public final void onComplete() {
            Debug.log();
            SpottedShot.this.scheduleReset();
         }
      };
      this.baseY = -100.0F;
      this.offsetA = 20.0F;
      this.offsetB = 900.0F;
      this.offsetC = 100.0F;
      this.scaleD = 3.2F;
      this.buildSegments(this.listener3);
      this.setAnimationState(1);
   }

   public final void enter(Scene scene) {
      this.animC = this.currentSegment();
      this.animC.reset();
      this.hitSound = this.flying0Sound;
      this.setTile(1);
      this.layer = 1;
      this.setSegments(durations, frameCounts, 99);
      this.body.attach(this.animC);
      super.start(this.baseY, this.offsetA, scene);
   }

   @Override
   protected final void showFloatingText() {
      // Hits left of x 260 score 2 points; all others score 1.
      if(this.body.getX() < 260.0F) {
         ShootGame.addScore(this.body.getX(), this.body.getY(), 2, "Good eye!");
      } else {
         ShootGame.addScore(this.body.getX(), this.body.getY(), 1, "");
      }

   }
}
