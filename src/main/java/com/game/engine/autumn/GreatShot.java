package com.game.engine.autumn;

import com.game.sprite.Bird;
import com.game.engine.modifier.Modifier;
import com.game.engine.scene.Scene;
import com.melberel.turkeyseason.ShootGame;

/**
 * Shot using variant 0 with the timings/levels segments; hits on the right side score a bonus.
 */
public final class GreatShot extends Bird {
   private Modifier.Listener listener5;

   public GreatShot() {
      this.animator.setLooping(false);
      this.listener5 = new Modifier.Listener() {
         @Override
         public final void onComplete() {
            GreatShot.this.scheduleReset();
         }
      };
      this.baseY = 900.0F;
      this.offsetA = 360.0F;
      this.offsetB = 75.0F;
      this.offsetC = 360.0F;
      this.scaleD = 3.2F;
      this.buildSegments(this.listener5);
      this.setAnimationState(0);
   }

   public final void enter(Scene scene) {
      this.animC = this.currentSegment();
      this.animC.reset();
      this.hitSound = this.running0Sound;
      this.setTile(1);
      this.layer = 1;
      this.setSegments(timings, levels, 99);
      this.body.attach(this.animC);
      super.start(this.baseY, this.offsetA, scene);
   }

   @Override
   protected final void showFloatingText() {
      // Hits past x 440 score 2 points; all others score 1.
      if(this.body.getX() > 440.0F) {
         ShootGame.addScore(this.body.getX(), this.body.getY(), 2, "Great!");
      } else {
         ShootGame.addScore(this.body.getX(), this.body.getY(), 1, "");
      }

   }
}
