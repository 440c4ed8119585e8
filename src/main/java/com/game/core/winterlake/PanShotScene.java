/*
 * A mirrored animal that first runs along a three-point path and then flies. play() restores the
 * run animation, sound and path for each pooled reuse, and sets the bonus after start().
 * onSignal(1) swaps to the fly animation and ends the bonus, so showFloatingText() scores 2 for a
 * hit while running and 1 after the swap.
 */
package com.game.core.winterlake;

import com.game.core.scene.Scene;
import com.game.core.util.PathPoint;
import com.melberel.turkeyseason.ShootGame;

public final class PanShotScene extends BaseScene {
   /**
    * Flight path.
    */
   private PathPoint[] panPath;
   private boolean hasBonus;

   public PanShotScene() {
      graphic.setMirrored(true);
      
      // Goes from x -96, left of x 0, through (128, 205) to (750, -128), above y 0.
      panPath = new PathPoint[] {
            new PathPoint(-96, 290, 320),
            new PathPoint(128, 205, 320),
            new PathPoint(750, -128, 416),
      };
      
      body.setPath(panPath);
      startX = body.getPath()[0].x;
      startY = body.getPath()[0].y;
      setAnimationState(1);
      locked = true;
   }

   @Override
   public final void onSignal(int pointIndex) {
      if (pointIndex == 1) {
         // State 1 switches from the runFrames/runDurations animation to the flyFrames/flyDurations
         // one.
         setTile(flyFrames[0]);
         animate(flyDurations, flyFrames,
               99);
         swapAnimations();
         hasBonus = false;
      }
   }

   public final void play(Scene scene) {
      // Restore starting movement.
      body.setPath(panPath);
      moveSound = running1Sound;
      setTile(runFrames[0]);
      layer = 2;
      animate(runDurations, runFrames, 99);
      // Recomputed from reversed on every play, so a reused instance picks up the current value.
      flipped = !reversed;

      // Position and reappear.
      super.start(startX, startY, scene);
      hasBonus = true;
   }

   @Override
   protected final void showFloatingText() {
      if (hasBonus) {
         ShootGame.addScore(body.getX(), body.getY(), 2, "");
      } else {
         ShootGame.addScore(body.getX(), body.getY(), 1, "");
      }
   }
}
