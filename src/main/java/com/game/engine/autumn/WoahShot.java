package com.game.engine.autumn;

import com.game.sprite.Bird;
import com.game.engine.modifier.Modifier;
import com.game.engine.scene.Scene;
import com.melberel.turkeyseason.ShootGame;

/**
 * Looping variant-0 shot that starts at x 25; early hits on the left side score a bonus.
 */
public final class WoahShot extends Bird {
   private Modifier.Listener listener6;

   public WoahShot() {
      this.animator.setLooping(true);
      this.baseY = 25.0F;
      this.offsetA = 360.0F;
      this.offsetB = 900.0F;
      this.offsetC = 360.0F;
      this.scaleD = 3.2F;
      this.listener6 = new Modifier.Listener() {
         @Override
         public final void onComplete() {
            WoahShot.this.scheduleReset();
         }
      };
      this.buildSegments(this.listener6);
      this.setAnimationState(0);
   }

   public final void enter(Scene scene) {
      this.animC = this.currentSegment();
      this.animC.reset();
      this.hitSound = this.running1Sound;
      this.setTile(1);
      this.layer = 1;
      this.setSegments(timings, levels, 99);
      this.body.attach(this.animC);
      super.start(this.baseY, this.offsetA, scene);
   }

   @Override
   protected final void showFloatingText() {
      // Hits left of x 320 score 2 points; all others score 1.
      if(this.body.getX() < 320.0F) {
         ShootGame.addScore(this.body.getX(), this.body.getY(), 2, "Woah!");
      } else {
         ShootGame.addScore(this.body.getX(), this.body.getY(), 1, "");
      }

   }
}
