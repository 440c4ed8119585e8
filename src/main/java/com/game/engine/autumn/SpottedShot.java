/*
 * Flies a shot rightward from (-100, 20) to (900, 100) over a 3.2 s base duration, with a looping
 * animation, and resets it when the path finishes. Hits made early, while it is still left of x
 * 260, score 2 with "Good eye!", and the rest score 1.
 */
package com.game.engine.autumn;

import com.game.engine.debug.Debug;
import com.game.sprite.Bird;
import com.game.engine.modifier.Modifier;
import com.game.engine.scene.Scene;
import com.melberel.turkeyseason.ShootGame;

public final class SpottedShot extends Bird {
   private Modifier.Listener finishListener;

   public SpottedShot() {
      this.animator.setLooping(true);
      this.finishListener = new Modifier.Listener() {
         @Override
         public final void onComplete() {
            Debug.log();
            SpottedShot.this.scheduleReset();
         }
      };
      this.startX = -100.0F;
      this.startY = 20.0F;
      this.endX = 900.0F;
      this.endY = 100.0F;
      this.baseDuration = 3.2F;
      this.buildSegments(this.finishListener);
      this.setAnimationState(1);
   }

   public final void enter(Scene scene) {
      this.pathTween = this.currentSegment();
      // Rewinding the segment before attaching it makes a pooled instance replay its path from x
      // -100.
      this.pathTween.reset();
      this.moveSound = this.flying0Sound;
      this.setTile(1);
      this.layer = 1;
      this.setSegments(flyDurations, flyFrames, 99);
      this.body.attach(this.pathTween);
      super.start(this.startX, this.startY, scene);
   }

   @Override
   protected final void showFloatingText() {
      // The shot enters at x -100 and moves right, so the bonus covers its first 360 units. For
      // example, x 200 scores 2, and x 500 scores 1.
      if(this.body.getX() < 260.0F) {
         ShootGame.addScore(this.body.getX(), this.body.getY(), 2, "Good eye!");
      } else {
         ShootGame.addScore(this.body.getX(), this.body.getY(), 1, "");
      }

   }
}
