package com.game.core.winterlake;

import com.game.core.scene.Scene;
import com.game.core.util.PathPoint;
import com.melberel.turkeyseason.ShootGame;

/**
 * Enters from the left and leaves off the top-right. Scores 2 until state 1 is reached.
 */
public final class PanShotScene extends BaseScene {
   /**
    * Flight path.
    */
   private PathPoint[] panPath;
   private boolean panned;

   public PanShotScene() {
      graphic.setMirrored(true);
      
      panPath = new PathPoint[] {
            new PathPoint(-96, 290, 320),
            new PathPoint(128, 205, 320),
            new PathPoint(750, -128, 416),
      };
      
      body.setPath(panPath);
      baseY = body.getPath()[0].x;
      offsetA = body.getPath()[0].y;
      setAnimationState(1);
      // Set once in the constructor and not changed in play().
      locked = true;
   }

   @Override
   public final void onSignal(int state) {
      if (state == 1) {
         // State 1 switches from the levels/timings animation to the frameCounts/durations one.
         setTile(frameCounts[0]);
         animate(durations, frameCounts,
               99);
         swapAnimations();
         panned = false;
      }
   }

   public final void play(Scene batch) {
      // Restore starting movement.
      body.setPath(panPath);
      hitSound = running1Sound;
      setTile(levels[0]);
      layer = 2;
      animate(timings, levels, 99);
      // Facing follows reversed at play time.
      flipped = !reversed;

      // Position and reappear.
      super.start(baseY, offsetA, batch);
      // Set after start(). Only state 1 clears it.
      panned = true;
   }

   @Override
   protected final void showFloatingText() {
      if (panned) {
         ShootGame.addScore(body.getX(), body.getY(), 2, "");
      } else {
         ShootGame.addScore(body.getX(), body.getY(), 1, "");
      }
   }
}
