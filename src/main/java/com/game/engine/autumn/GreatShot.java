/*
 * Runs a shot leftward along y 360, from x 900 to x 75, over a 3.2 s base duration, and resets it
 * when the path finishes. The constructor builds the path segments once. Each enter() then takes
 * the current segment, rewinds it and attaches it before starting.
 */
package com.game.engine.autumn;

import com.game.sprite.Bird;
import com.game.engine.modifier.Modifier;
import com.game.engine.scene.Scene;
import com.melberel.turkeyseason.ShootGame;

/**
 * Shot using variant 0 with the runDurations/runFrames segments; hits on the right side score a
 * bonus.
 */
public final class GreatShot extends Bird {
   private Modifier.Listener finishListener;

   public GreatShot() {
      this.animator.setLooping(false);
      this.finishListener = new Modifier.Listener() {
         @Override
         public final void onComplete() {
            GreatShot.this.scheduleReset();
         }
      };
      this.startX = 900.0F;
      this.startY = 360.0F;
      this.endX = 75.0F;
      this.endY = 360.0F;
      this.baseDuration = 3.2F;
      this.buildSegments(this.finishListener);
      this.setAnimationState(0);
   }

   public final void enter(Scene scene) {
      // The tween is reset before attaching, so a pooled instance replays its path from the start.
      this.pathTween = this.currentSegment();
      this.pathTween.reset();
      this.moveSound = this.running0Sound;
      this.setTile(1);
      this.layer = 1;
      this.setSegments(runDurations, runFrames, 99);
      this.body.attach(this.pathTween);
      super.start(this.startX, this.startY, scene);
   }

   @Override
   protected final void showFloatingText() {
      // Hits while still right of x 440 are in the first part of the run from 900. For example, x
      // 500 scores 2 with "Great!", while x 300 scores 1.
      if(this.body.getX() > 440.0F) {
         ShootGame.addScore(this.body.getX(), this.body.getY(), 2, "Great!");
      } else {
         ShootGame.addScore(this.body.getX(), this.body.getY(), 1, "");
      }

   }
}
