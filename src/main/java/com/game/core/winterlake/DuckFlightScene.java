package com.game.core.winterlake;

import com.game.core.modifier.LinearModifier;
import com.game.core.scene.Scene;
import com.game.core.util.PathPoint;
import com.melberel.turkeyseason.ShootGame;

/**
 * Flies in from the left, pauses near (354..374, 64..177), then drops out of view. It scores 2
 * until state 1 is reached.
 */
public final class DuckFlightScene extends BaseScene {
   /**
    * Flight path.
    */
   private PathPoint[] flightPath;
   private boolean hasShot;
   
   private LinearModifier aimSprite;

   public DuckFlightScene() {
      graphic.setMirrored(true);
      
      flightPath = new PathPoint[] {
            new PathPoint(-96, 175, 600),
            new PathPoint(354, 64, 600),
            new PathPoint(357, 78, 100),
            new PathPoint(374, 177, 150),
            new PathPoint(300, 480, 300),
      };
      
      body.setPath(flightPath);
      baseY = body.getPath()[0].x;
      offsetA = body.getPath()[0].y;
      setAnimationState(1);
      
      // Created once and reset on each state 3, so the same modifier instance is re-registered
      // rather than reallocated.
      aimSprite = new LinearModifier(1.5F, -10, -100F);
   }

   @Override
   public final void onSignal(int state) {
      // State 1 freezes the sprite on tile 14, stops all movement and bursts feathers. Hits
      // after this score 1.
      if (state == 1) {
         stopAnimation();
         setTile(14);
         setRotation(-10.0F);
         clearModifiers();
         body.clearModifiers();
         splash.start(body.getX(), body.getY(), 2, scene);
         hasShot = false;
      }
      
      if (state == 3) {
         aimSprite.reset();
         registerModifier(aimSprite);
      }
   }

   public final void play(Scene batch) {
      // Rotation and path are restored here because state 1 and showFloatingText leave them
      // altered.
      setRotation(0.0F);
      body.setPath(flightPath);
      hitSound = flying0Sound;
      layer = 2;

      // Restore defaults.
      setTile(frameCounts[0]);
      animate(durations, frameCounts,
            99);
      
      // Set in play() and cleared only by state 1, so it records whether that state was reached.
      hasShot = true;

      // Position and reappear.
      super.start(baseY, offsetA, batch);
   }

   @Override
   protected final void showFloatingText() {
      // Modifiers are stopped before scoring so the score appears where the hit happened.
      clearModifiers();
      body.clearModifiers();
      setRotation(0.0F);
      
      if (hasShot) {
         ShootGame.addScore(body.getX(), body.getY(), 2, "");
      } else {
         ShootGame.addScore(body.getX(), body.getY(), 1, "");
      }
   }
}
