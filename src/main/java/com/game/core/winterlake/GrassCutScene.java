/*
 * A non-mirrored runner on a five-point path that starts at x 800. onSignal(2) stops its motion
 * and animation, shows tile 12 tilted to -45 and ends the bonus, and onSignal(3) tilts it further
 * to -115. play() restores the run animation for each pooled reuse. showFloatingText() clears
 * motion and scores 2 before signal 2, else 1.
 */
package com.game.core.winterlake;

import com.game.core.scene.Scene;
import com.game.core.util.PathPoint;
import com.melberel.turkeyseason.ShootGame;

public final class GrassCutScene extends BaseScene {
   /**
    * Flight path.
    */
   private PathPoint[] grassPath;
   private boolean hasBonus;

   public GrassCutScene() {
      graphic.setMirrored(false);
      
      grassPath = new PathPoint[] {
            new PathPoint(800, 266, 350),
            new PathPoint(595, 266, 350),
            new PathPoint(472, 320, 350),
            new PathPoint(340, 243, 490),
            new PathPoint(82, 371, 525),
      };

      body.setPath(grassPath);
      startX = body.getPath()[0].x;
      startY = body.getPath()[0].y;
      setAnimationState(0);
   }

   @Override
   public final void onSignal(int pointIndex) {
      if (pointIndex == 2) {
         clearModifiers();
         body.clearModifiers();
         stopAnimation();
         setTile(12);
         setRotation(-45.0F);
         hasBonus = false;
      }
      
      if (pointIndex == 3) {
         setRotation(-115.0F);
      }
   }

   public final void play(Scene scene) {
      // Restore defaults.
      setRotation(0.0F);
      body.setPath(grassPath);
      moveSound = running0Sound;
      setTile(runFrames[0]);
      layer = 2;
      animate(runDurations, runFrames, 99);

      // Position and reappear.
      super.start(startX, startY, scene);
      // Set after start(), and it stays true until onSignal(2) clears it.
      hasBonus = true;
   }
   
   @Override
   protected final void showFloatingText() {
      clearModifiers();
      body.clearModifiers();
      // Undoes the -45 or -115 tilt left by onSignal before scoring.
      setRotation(0.0F);
      
      if (hasBonus) {
         ShootGame.addScore(body.getX(), body.getY(), 2, "");
      } else {
         ShootGame.addScore(body.getX(), body.getY(), 1, "");
      }
   }
}
