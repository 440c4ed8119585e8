package com.game.core.winterlake;

import com.game.core.scene.Scene;
import com.game.core.util.PathPoint;
import com.melberel.turkeyseason.ShootGame;

/**
 * Runs right to left along the ground. It scores 2 until state 2 is reached.
 */
public final class GrassCutScene extends BaseScene {
   /**
    * Flight path.
    */
   private PathPoint[] grassPath;
   private boolean hasCut;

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
      baseY = body.getPath()[0].x;
      offsetA = body.getPath()[0].y;
      // Uses animation state 0, unlike the other path scenes, which use 1.
      setAnimationState(0);
   }

   @Override
   public final void onSignal(int state) {
      // State 2 stops the run on tile 12, tilted by -45.
      if (state == 2) {
         clearModifiers();
         body.clearModifiers();
         stopAnimation();
         setTile(12);
         setRotation(-45.0F);
         hasCut = false;
      }
      
      if (state == 3) {
         setRotation(-115.0F);
      }
   }

   public final void play(Scene batch) {
      // Restore defaults.
      setRotation(0.0F);
      body.setPath(grassPath);
      hitSound = running0Sound;
      setTile(levels[0]);
      layer = 2;
      animate(timings, levels, 99);

      // Position and reappear.
      super.start(baseY, offsetA, batch);
      // Set after start(). Only state 2 clears it.
      hasCut = true;
   }
   
   @Override
   protected final void showFloatingText() {
      // Stops path and rotation before the score pops up.
      clearModifiers();
      body.clearModifiers();
      setRotation(0.0F);
      
      if (hasCut) {
         ShootGame.addScore(body.getX(), body.getY(), 2, "");
      } else {
         ShootGame.addScore(body.getX(), body.getY(), 1, "");
      }
   }
}
