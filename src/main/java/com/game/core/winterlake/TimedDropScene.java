/*
 * A non-mirrored, non-bouncing bird with no path. motionHandler launches it up from (93, 336) and
 * lets it fall back, then schedules a reset once it drops past y 360. Hits while it is rising
 * score 2, and later hits score 1.
 */
package com.game.core.winterlake;

import com.game.core.scene.Scene;
import com.game.core.update.UpdateHandler;
import com.melberel.turkeyseason.ShootGame;

public final class TimedDropScene extends BaseScene {
   private float dropVelocity;
   private float dropAccel;
   private float timeScale;
   private boolean rising;

   public TimedDropScene() {
      graphic.setMirrored(false);
      startX = 93;
      startY = 336;
      bounces = false;
      
      motionHandler = new UpdateHandler() {
         @Override
         public final void onUpdate(float delta) {
            if (hittable) {
               // Velocity is updated before position, and both steps are scaled by timeScale *
               // delta. Starting at -730 with 1000, the bird turns after 0.73 of scaled time,
               // about 266 units up, near y 70.
               dropVelocity += dropAccel * (timeScale * delta);
               body.setPosition(body.getX(), body.getY() + (dropVelocity * (timeScale * delta)));

               if (dropVelocity > 0 && body.getY() > 360) {
                  scheduleReset();
               }
               
               if (dropVelocity > 0) {
                  rising = false;
               }
            }
         }

         @Override
         public final void reset() {
         }
      };
   }

   public final void play(Scene scene) {
      // Scale the movement by the game's time limit.
      timeScale = 1.0F / ShootGame.computeTimeLimit();
      moveSound = whack1Sound;
      setTile(12);
      layer = 0;
      
      // Launch upwards, then fall.
      dropVelocity = -730.0F;
      dropAccel = 1000.0F;
      
      motionHandler.reset();
      
      // Position and reappear.
      super.start(93.0F, 336.0F, scene);
      registerUpdateHandler(motionHandler);
      rising = true;
   }
   
   @Override
   protected final void showFloatingText() {
      if (rising) {
         ShootGame.addScore(body.getX(), body.getY(), 2, "");
      } else {
         ShootGame.addScore(body.getX(), body.getY(), 1, "");
      }
   }
}
