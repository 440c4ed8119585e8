/*
 * Runs a shot rightward along y 360, from x 25 to x 900, over a 3.2 s base duration with a looping
 * animation, and resets it when the path finishes. Hits while it is still left of x 320 score 2
 * with "Woah!", and the rest score 1.
 */
package com.game.engine.autumn;

import com.game.sprite.Bird;
import com.game.engine.modifier.Modifier;
import com.game.engine.scene.Scene;
import com.melberel.turkeyseason.ShootGame;

public final class WoahShot extends Bird {
   private Modifier.Listener finishListener;

   public WoahShot() {
      this.animator.setLooping(true);
      this.startX = 25.0F;
      this.startY = 360.0F;
      this.endX = 900.0F;
      this.endY = 360.0F;
      this.baseDuration = 3.2F;
      this.finishListener = new Modifier.Listener() {
         @Override
         public final void onComplete() {
            WoahShot.this.scheduleReset();
         }
      };
      this.buildSegments(this.finishListener);
      this.setAnimationState(0);
   }

   public final void enter(Scene scene) {
      // The current segment is rewound before it is attached, so a pooled instance starts again
      // from x 25.
      this.pathTween = this.currentSegment();
      this.pathTween.reset();
      this.moveSound = this.running1Sound;
      this.setTile(1);
      this.layer = 1;
      this.setSegments(runDurations, runFrames, 99);
      this.body.attach(this.pathTween);
      super.start(this.startX, this.startY, scene);
   }

   @Override
   protected final void showFloatingText() {
      // The bonus covers the first 295 units of the run. For example, x 200 scores 2, and x 600
      // scores 1.
      if(this.body.getX() < 320.0F) {
         ShootGame.addScore(this.body.getX(), this.body.getY(), 2, "Woah!");
      } else {
         ShootGame.addScore(this.body.getX(), this.body.getY(), 1, "");
      }

   }
}
