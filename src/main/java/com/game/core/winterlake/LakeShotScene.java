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
   private PathPoint[] hunterPath;

   public LakeShotScene() {
      graphic.setMirrored(false);
      
      hunterPath = new PathPoint[] {
            new PathPoint(853, 216, 350),
            new PathPoint(-128, -52, 350),
      };
      
      body.setPath(hunterPath);
      // The start point's x goes into baseY and its y into offsetA, so start() in play() places
      // the scene at the path's first point.
      baseY = body.getPath()[0].x;
      offsetA = body.getPath()[0].y;
      setAnimationState(1);
   }

   public final void play(Scene batch) {
      // Reset movement path.
      body.setPath(hunterPath);
      
      // Restore defaults.
      hitSound = flying1Sound;
      setTile(frameCounts[0]);
      layer = 1;
      animate(durations, frameCounts,
            99);

      // Position and reappear.
      super.start(baseY, offsetA, batch);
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
