package com.game.core.winterlake;

import com.game.core.scene.Scene;
import com.game.core.util.PathPoint;
import com.melberel.turkeyseason.ShootGame;

/**
 * Enters from the right edge and leaves off the top-left. A hit while it is still right of x 550
 * scores 2 instead of 1.
 */
public final class LakeShotScene extends BaseScene {
   /**
    * Flight path.
    */
   private PathPoint[] flightPath;

   public LakeShotScene() {
      graphic.setMirrored(false);
      
      flightPath = new PathPoint[] {
            new PathPoint(853, 216, 350),
            new PathPoint(-128, -52, 350),
      };
      
      body.setPath(flightPath);
      // The start point's x goes into startX and its y into startY, so start() in play() places
      // the scene at the path's first point.
      startX = body.getPath()[0].x;
      startY = body.getPath()[0].y;
      setAnimationState(1);
   }

   public final void play(Scene scene) {
      // Reset movement path.
      body.setPath(flightPath);
      
      // Restore defaults.
      moveSound = flying1Sound;
      setTile(flyFrames[0]);
      layer = 1;
      animate(flyDurations, flyFrames,
            99);

      // Position and reappear.
      super.start(startX, startY, scene);
   }
   
   @Override
   protected final void showFloatingText() {
      // Early hits near the entry edge score 2. Later hits score 1.
      if (body.getX() > 550.0F) {
         ShootGame.addScore(body.getX(), body.getY(), 2, "");
      } else {
         ShootGame.addScore(body.getX(), body.getY(), 1, "");
      }
   }
}
