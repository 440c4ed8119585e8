/*
 * A mirrored, non-bouncing bird that plays a fixed six-frame animation at (576, 78) and resets
 * itself through musicListener when that animation ends. Each play() rewinds bonusTimer and
 * registers it, and when the timer fires hasBonus drops. showFloatingText() therefore scores 2
 * with "Nice!" before the timeout and 1 after it.
 */
package com.game.core.winterlake;

import com.game.core.scene.Scene;
import com.game.core.sprite.AnimatedSprite;
import com.game.core.timer.Timer;
import com.game.core.timer.TimerCallback;
import com.game.core.util.Logger;
import com.melberel.turkeyseason.ShootGame;

public final class MusicScene extends BaseScene {
   /**
    * Frame lengths for the six tiles in musicNotes; together they add up to 2000.
    */
   private static final long[] musicDurations = {
         250, 500, 250, 500, 250, 250
   };
   
   private static long[] musicTimes = musicDurations.clone();
   private static int[] musicNotes = {
         8, 9, 10, 9, 10, 11
   };
   
   /**
    * The sum is a long, so this is integer division: (250 + 500 + 250) / 1000 = 1, stored as 1.0.
    */
   private static float bonusSeconds = (musicDurations[0] +
         musicDurations[1] + musicDurations[2]) / 1000;

   private boolean hasBonus;
   private AnimatedSprite.AnimationListener musicListener;

   public MusicScene() {
      graphic.setMirrored(true);
      bounces = false;
      
      musicListener = new AnimatedSprite.AnimationListener() {
         @Override
         public final void onAnimationEnd() {
            Logger.debug();
            scheduleReset();
         }
      };
      
      bonusTimer = new Timer(bonusSeconds,
            new TimerCallback() {
               @Override
               public final void onTimeout(Timer timer) {
                  // After bonusSeconds, hits no longer earn the bonus.
                  hasBonus = false;
                  Logger.debug();
               }
            });
   }

   public final void play(Scene scene) {
      hasBonus = true;
      // Restoring the duration and rewinding the timer lets a pooled instance time its bonus
      // afresh on each play.
      bonusTimer.setDuration(bonusSeconds);
      bonusTimer.reset();
      registerUpdateHandler(bonusTimer);
      moveSound = whack0Sound;
      setTile(6);
      layer = 2;
      animate(musicTimes, musicNotes, 0, musicListener);

      // Position and reappear.
      super.start(576.0F, 78.0F, scene);
   }
   
   @Override
   protected final void showFloatingText() {
      if (hasBonus) {
         ShootGame.addScore(body.getX(), body.getY(), 2, "Nice!");
      } else {
         ShootGame.addScore(body.getX(), body.getY(), 1, "");
      }
   }
}
