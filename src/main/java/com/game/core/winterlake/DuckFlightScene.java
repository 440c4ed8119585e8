/*
 * A mirrored bird that flies a five-point path. onSignal(1) ends the bonus, freezes the sprite,
 * clears its motion and bursts feathers, and onSignal(3) restarts the fallRotation modifier.
 * play() restores the path, sound, tile, layer and animation each time a pooled instance is
 * reused. showFloatingText() then scores 2 while the bonus holds and 1 after it ends.
 */
package com.game.core.winterlake;

import com.game.core.modifier.LinearModifier;
import com.game.core.scene.Scene;
import com.game.core.util.PathPoint;
import com.melberel.turkeyseason.ShootGame;

public final class DuckFlightScene extends BaseScene {
   /**
    * Flight path.
    */
   private PathPoint[] flightPath;
   private boolean hasBonus;
   
   private LinearModifier fallRotation;

   public DuckFlightScene() {
      graphic.setMirrored(true);
      
      // The first point, at x -96, lies left of x 0, and its x and y become the start position
      // below.
      flightPath = new PathPoint[] {
            new PathPoint(-96, 175, 600),
            new PathPoint(354, 64, 600),
            new PathPoint(357, 78, 100),
            new PathPoint(374, 177, 150),
            new PathPoint(300, 480, 300),
      };
      
      body.setPath(flightPath);
      startX = body.getPath()[0].x;
      startY = body.getPath()[0].y;
      setAnimationState(1);
      
      // Built once and rewound with reset() in onSignal(3), so every fall reuses this one
      // instance.
      fallRotation = new LinearModifier(1.5F, -10, -100F);
   }

   @Override
   public final void onSignal(int pointIndex) {
      // State 1 freezes the sprite on tile 14, stops all movement and bursts feathers. Hits
      // after this score 1.
      if (pointIndex == 1) {
         stopAnimation();
         setTile(14);
         setRotation(-10.0F);
         clearModifiers();
         body.clearModifiers();
         feathers.start(body.getX(), body.getY(), 2, scene);
         hasBonus = false;
      }
      
      if (pointIndex == 3) {
         fallRotation.reset();
         registerModifier(fallRotation);
      }
   }

   public final void play(Scene scene) {
      setRotation(0.0F);
      body.setPath(flightPath);
      moveSound = flying0Sound;
      layer = 2;

      // Restore defaults.
      setTile(flyFrames[0]);
      animate(flyDurations, flyFrames,
            99);
      
      // Set before start() and cleared only by onSignal(1).
      hasBonus = true;

      // Position and reappear.
      super.start(startX, startY, scene);
   }

   @Override
   protected final void showFloatingText() {
      clearModifiers();
      body.clearModifiers();
      setRotation(0.0F);
      
      if (hasBonus) {
         ShootGame.addScore(body.getX(), body.getY(), 2, "");
      } else {
         ShootGame.addScore(body.getX(), body.getY(), 1, "");
      }
   }
}
