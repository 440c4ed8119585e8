/*
 * Pops up a shot at the fixed spot (119, 193) on layer 2, plays a six-frame animation, and resets
 * it when the animation finishes. Hits before the bonus timer fires score 2 with "Nice!", and
 * later hits score 1. Frame times and the bonus length are static, so every instance shares them.
 * enter() uses whatever values resetTimings() last stored.
 */
package com.game.engine.autumn;

import com.game.engine.debug.Debug;
import com.game.sprite.Bird;
import com.game.engine.scene.Scene;
import com.game.engine.sprite.AnimatedSprite;
import com.game.engine.timer.TimerCallback;
import com.game.engine.timer.TimerHandler;
import com.melberel.turkeyseason.ShootGame;

public final class TimedShot extends Bird {
   /**
    * Base timings in milliseconds. They are never written, so resetTimings() always scales from
    * them rather than from already scaled values.
    */
   private static final long[] frameDurations = new long[]{250L, 500L, 250L, 500L, 250L, 250L};
   private static float timeScale;
   /**
    * Scaled copy of frameDurations that is passed to playSegments(); one array is shared by all
    * instances.
    */
   private static long[] frameTimes;
   /**
    * Tile shown for each matching entry of frameTimes.
    */
   private static int[] frameIndices;
   /**
    * Length of the bonus window, equal to the first three frames.
    */
   private static float bonusSeconds;
   /**
    * True from enter() until the bonus timer fires.
    */
   private boolean inBonusWindow;
   private AnimatedSprite.AnimationListener cycleListener;

   public TimedShot() {
      this.bounces = false;
      this.cycleListener = new AnimatedSprite.AnimationListener() {
         @Override
         public final void onAnimationFinished() {
            Debug.log();
            TimedShot.this.scheduleReset();
         }
      };
      // The timer is built with the static bonusSeconds as it is at construction. enter() sets the
      // current value before each use.
      this.bonusTimer = new TimerHandler(bonusSeconds, new TimerCallback() {
         @Override
         public final void onElapsed(com.game.engine.timer.DelayTimer handler) {
            // Once the window closes, hits score 1.
            TimedShot.this.inBonusWindow = false;
            Debug.log();
         }
      });
   }

   // Scales the frame durations by the game's current time factor
   public static void resetTimings() {
      // Example: with a factor of 2, frames become 500, 1000, 500… ms and bonusSeconds becomes
      // 2.0.
      timeScale = ShootGame.computeTimeLimit();
      frameTimes[0] = (long)(frameDurations[0] * timeScale);
      frameTimes[1] = (long)(frameDurations[1] * timeScale);
      frameTimes[2] = (long)(frameDurations[2] * timeScale);
      frameTimes[3] = (long)(frameDurations[3] * timeScale);
      frameTimes[4] = (long)(frameDurations[4] * timeScale);
      frameTimes[5] = (long)(frameDurations[5] * timeScale);
      // Float division of the first three scaled frames. With a factor of 1.5, that is 375 + 750 +
      // 375 = 1500 ms, or 1.5 s.
      bonusSeconds = (frameTimes[0] + frameTimes[1] + frameTimes[2]) / 1000.0F;
   }

   public final void enter(Scene scene) {
      this.inBonusWindow = true;
      // The duration is set on each entry because bonusSeconds may have changed since the timer
      // was built or last used.
      this.bonusTimer.setDuration(bonusSeconds);
      this.bonusTimer.reset();
      this.addEffect(this.bonusTimer);
      this.moveSound = this.whack0Sound;
      this.setTile(6);
      this.layer = 2;
      // cycleListener resets the shot when the animation reports that it has finished.
      super.playSegments(frameTimes, frameIndices, 0, this.cycleListener);
      super.start(119.0F, 193.0F, scene);
   }

   @Override
   protected final void showFloatingText() {
      if(this.inBonusWindow) {
         ShootGame.addScore(this.body.getX(), this.body.getY(), 2, "Nice!");
      } else {
         ShootGame.addScore(this.body.getX(), this.body.getY(), 1, "");
      }

   }

   static {
      // Cloning keeps frameDurations untouched when frameTimes is scaled.
      frameTimes = frameDurations.clone();
      frameIndices = new int[]{8, 9, 10, 9, 10, 11};
      // Integer division of 1000 by 1000 gives exactly 1, so the starting window is 1.0 s, the
      // same as resetTimings() gives at a factor of 1.
      bonusSeconds = (frameDurations[0] + frameDurations[1] + frameDurations[2]) / 1000L;
   }
}
