/*
 * Shared base for the scenes here: isInCollectZone() always returns false, and jump() drops a
 * hunter at the body's position, then schedules a reset.
 */
package com.game.core.winterlake;

import com.game.sprite.Bird;
import com.game.core.scene.Scene;

public class BaseScene extends Bird {

   @Override
   protected final boolean isInCollectZone() {
      return false;
   }

   @Override
   protected final void jump(float x, com.a.a.ad.Scene scene) {
      // Place a hunter at the bird's position.
      HuntGame.spawnHunter(body.getX(), body.getY(),
         scene);

      scheduleReset();
   }
}
