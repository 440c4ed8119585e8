/*
 * Flies a shot from (900, 80) down to (-100, 320) over a 3 s base duration, and resets it when the
 * path finishes. Hits while it is still right of x 560 score 2 with "Nice Shot!", and later hits
 * score 1.
 */
package com.game.engine.autumn;

import com.game.engine.debug.Debug;
import com.game.sprite.Bird;
import com.game.engine.modifier.Modifier;
import com.game.engine.scene.Scene;
import com.melberel.turkeyseason.ShootGame;

public final class LongShot extends Bird {
   private Modifier.Listener finishListener;

   public LongShot() {
      this.animator.setLooping(false);
      this.finishListener = new Modifier.Listener() {
         @Override
         public final void onComplete() {
            Debug.log();
            LongShot.this.scheduleReset();
         }
      };
      this.startX = 900.0F;
      this.startY = 80.0F;
      this.endX = -100.0F;
      this.endY = 320.0F;
      this.baseDuration = 3.0F;
      this.buildSegments(this.finishListener);
      this.setAnimationState(1);
   }

   public final void enter(Scene scene) {
      this.moveSound = this.flying1Sound;
      // The current segment is rewound before it is attached, so a pooled instance restarts its
      // path.
      this.pathTween = this.currentSegment();
      this.pathTween.reset();
      this.setTile(1);
      this.layer = 1;
      // Uses the flying frame set, where GreatShot and WoahShot use the running one.
      this.setSegments(flyDurations, flyFrames, 99);
      this.body.attach(this.pathTween);
      super.start(this.startX, this.startY, scene);
   }

   @Override
   protected final void showFloatingText() {
      // The shot starts at x 900 and moves left, so only the first 340 units of the run earn the
      // bonus; x 600 scores 2, and x 400 scores 1.
      if(this.body.getX() > 560.0F) {
         ShootGame.addScore(this.body.getX(), this.body.getY(), 2, "Nice Shot!");
      } else {
         ShootGame.addScore(this.body.getX(), this.body.getY(), 1, "");
      }

   }
}
