/*
 * A bird that moves along a four-point path starting at (492, 432). onSignal(1) mirrors it and
 * sets it upright, and onSignal(2) unmirrors it at 45 degrees. play() resets both, so a reused
 * instance starts unmirrored at 45. showFloatingText() clears motion and scores 2 when the hit
 * lands at a y above 240, else 1.
 */
package com.game.core.winterlake;

import com.game.core.scene.Scene;
import com.game.core.util.PathPoint;
import com.melberel.turkeyseason.ShootGame;

public final class TreeScene extends BaseScene {
   /**
    * Flight path.
    */
   private PathPoint[] treePath = new PathPoint[] {
         new PathPoint(492, 432, 400),
         new PathPoint(171, 170, 400),
         new PathPoint(581, 193, 400),
         new PathPoint(197, -96, 400),
   };

   public TreeScene() {
      body.setPath(treePath);
      startX = body.getPath()[0].x;
      startY = body.getPath()[0].y;
      setAnimationState(1);
   }

   @Override
   public final void onSignal(int pointIndex) {
      if (pointIndex == 1) {
         graphic.setMirrored(true);
         setRotation(0.0F);
      }

      if (pointIndex == 2) {
         graphic.setMirrored(false);
         setRotation(45.0F);
      }
   }

   public final void play(Scene scene) {
      // Needed because onSignal(1) may have left a recycled instance mirrored.
      graphic.setMirrored(false);
      
      body.setPath(treePath);
      moveSound = cartwheel0Sound;
      setTile(flyFrames[0]);
      layer = 1;
      animate(flyDurations, flyFrames,
            99);
      setRotation(45.0F);

      // Position and reappear.
      super.start(startX, startY, scene);
   }
   
   @Override
   protected final void showFloatingText() {
      clearModifiers();
      body.clearModifiers();
      setRotation(0.0F);
      
      // Example: a hit at (400, 300) scores 2, at (400, 200) it scores 1, and exactly 240 scores
      // 1.
      if (body.getY() > 240) {
         ShootGame.addScore(body.getX(), body.getY(), 2, "");
      } else {
         ShootGame.addScore(body.getX(), body.getY(), 1, "");
      }
   }
}
