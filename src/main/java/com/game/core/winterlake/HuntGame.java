/*
 * Sets up the Winter Lake hunt: its textures, static object pools for seven bird scenes and for
 * hunters, foreground and background sprites, and a snow effect. spawn() takes a randomly chosen
 * scene from its pool and plays it, add() returns finished scenes and hunters to their pools, and
 * spawnHunter() places a hunter where a bird jumped. attach() builds the sprites from the textures
 * that loadAssets() created. onShot() then springs the foregrounds and shifts the background, and
 * detach() removes what attach() added.
 */
package com.game.core.winterlake;

import android.content.Context;

import com.game.core.atlas.TextureAtlas;
import com.game.core.ease.Easing;
import com.almevia.effects.EnvironmentFlags;
import com.almevia.effects.SnowEffect;
import com.game.core.engine.GameEngine;
import com.game.sprite.Bird;
import com.game.engine.hunt.Hunt;
import com.game.core.hunt.Hunter;
import com.game.core.hunt.HunterPool;
import com.game.core.modifier.DoubleEasedModifier;
import com.game.core.modifier.EasedModifier;
import com.game.core.scene.Scene;
import com.game.core.sprite.Sprite;
import com.game.core.texture.TextureRegion;
import com.game.core.texture.TextureRegionFactory;
import com.game.menu.UnlockCondition;
import com.game.core.util.Logger;
import com.melberel.turkeyseason.PlayerStats;
import com.melberel.turkeyseason.SpriteLayout;

import java.util.Random;

public final class HuntGame extends Hunt {
   /**
    * Reassigned by every construction, so it refers to the newest instance.
    */
   public static HuntGame instance;
   public static String texturePath = "winter0/";

   static LakeShotFactory lakeShotPool = new LakeShotFactory();
   static PanShotFactory panShotPool = new PanShotFactory();
   static MusicFactory musicPool = new MusicFactory();
   static DuckFlightFactory duckFlightPool = new DuckFlightFactory();
   static TreeFactory treeShotPool = new TreeFactory();
   static TimedDropFactory dropPool = new TimedDropFactory();
   static GrassCutFactory grassPool = new GrassCutFactory();

   /**
    * Hunters come from this pool and go back to it through add().
    */
   static HunterPool hunterPool = new HunterPool();

   private EasedModifier leftSpring;
   private EasedModifier rightSpring;
   private DoubleEasedModifier backgroundShift;
   private Sprite logHole;
   private SnowEffect snow;
   private TextureRegion logHoleTexture;
   
   /**
    * Holds the spawn() argument from the last time scene 2 started, not an elapsed interval.
    */
   private float lastGustTime = 0.0F;
   private int nextScene = 0;
   /**
    * Guards the pool filling in loadAssets(); this flag belongs to each instance, while the pools
    * are static.
    */
   private boolean poolsLoaded = false;
   
   private Random random;
   
   public HuntGame() {
      tagline = "Tricky Turkeys";
      requiresUnlock = true;
      unlockCondition = new UnlockCondition(15, 15000, "Autumn Field");

      assetPath = texturePath;
      huntIndex = 1;
      leaderboardId = "LEADERBOARD_ID";
      
      huntName = "Winter Lake";
      birdCount = 24;
      duration = 45.0F;
      
      random = new Random();
      
      environmentFlags = new EnvironmentFlags();
      environmentFlags.hasWindSounds = false;
      environmentFlags.hasBirdSounds = true;
      
      instance = this;
   }

   /**
    * Starts at 0, so the very first spawn() never picks scene 0.
    */
   private int lastScene = 0;

   /**
    * Places a hunter at the given position, pushed back toward the middle of
    * the screen when it is near an edge.
    */
   public static void spawnHunter(float x, float y, com.a.a.ad.Scene s) {
      SpriteLayout.playAt(Bird.cookedSound, x, 1.0F);
      Hunter hunter = (Hunter) hunterPool.obtain();
      // Pushes the hunter back toward the middle. At x 100 the drift is (180 - 100) * 1.5 = 120,
      // at x 600 it is (500 - 600) * 1.5 = -150, and any x from 180 to 520 gives 0. On the right
      // the target is 500, so x 521 already gives -31.5.
      float driftX = x < 180.0F ? (180.0F - x) * 1.5F : x > 520.0F ? (500.0F - x) * 1.5F : 0.0F;
      hunter.sprite.setPosition(x, y);
      hunter.velocityX = driftX;
      s.getLayer(2).attachChild(hunter.sprite);
      s.registerTouchArea(hunter);
   }

   /**
    * Starts a random bird scene, never the same one twice in a row.
    */
   @Override
   public final void spawn(float time, com.game.engine.scene.Scene stage) {
      Scene s = (Scene) stage;
      while (true) {
         // Each pass draws a value from 0 to 6. A repeat of lastScene, or a scene 2 that comes too
         // early, just loops again. At least five other values are always allowed, so the loop
         // ends.
         nextScene = random.nextInt(7);
         if (nextScene != lastScene) {
            // Scene 2 may only start again once 2.3 has passed since its last start.
            if (nextScene == 2) {
               // Example: after scene 2 started at time 10, a draw of 2 at time 12 fails (12 - 10
               // = 2, not above 2.3) and is redrawn; at time 12.5 it passes and lastGustTime
               // becomes 12.5.
               if (!(time - lastGustTime > 2.3F)) {
                  continue;
               }
               lastGustTime = time;
            }
            
            // Updated only for accepted draws, so a rejected scene 2 leaves the previous scene as
            // the one to avoid.
            lastScene = nextScene;
            
            // Add next scene.
            switch (nextScene) {
            case 0:
              ((PanShotScene)panShotPool.obtain()).play(s);
              break;
            case 1:
              ((LakeShotScene)lakeShotPool.obtain()).play(s);
              break;
            case 2:
              ((MusicScene)musicPool.obtain()).play(s);
              break;
            case 3:
              ((DuckFlightScene)duckFlightPool.obtain()).play(s);
              break;
            case 4:
              ((TreeScene)treeShotPool.obtain()).play(s);
              break;
            case 5:
              ((TimedDropScene)dropPool.obtain()).play(s);
              break;
            case 6:
              ((GrassCutScene)grassPool.obtain()).play(s);
              break;
            }
            return;
         }
      }
   }

   public final void loadAssets(Context context, GameEngine engine,
         TextureAtlas foregroundAtlas, TextureAtlas backgroundAtlas) {
      foregroundLeftTexture = TextureRegionFactory.createFromAsset(foregroundAtlas, context,
            texturePath + "gfx/foreground_left.png", 412, 0);

      foregroundRightTexture = TextureRegionFactory.createFromAsset(foregroundAtlas, context,
            texturePath + "gfx/foreground_right.png", 0, 0);
      
      logHoleTexture = TextureRegionFactory.createFromAsset(foregroundAtlas, context,
            texturePath + "gfx/loghole.png", 526, 750);
      
      engine.getTextureManager().loadTexture(foregroundAtlas);
      
      backgroundTexture = TextureRegionFactory.createFromAsset(backgroundAtlas, context,
            texturePath + "gfx/background.png", 0, 0);

      engine.getTextureManager().loadTexture(backgroundAtlas);

      // Fill the pools only once.
      if (!poolsLoaded) {
         // Pre-fills 15 of most scene types, but only 2 MusicScene and 6 DuckFlightScene
         // instances, plus 10 hunters.
         lakeShotPool.batchAllocate(15);
         panShotPool.batchAllocate(15);
         musicPool.batchAllocate(2);
         duckFlightPool.batchAllocate(6);
         treeShotPool.batchAllocate(15);
         dropPool.batchAllocate(15);
         grassPool.batchAllocate(15);
         hunterPool.batchAllocate(10);
         
         poolsLoaded = true;
      }
   }

   @Override
   public final void attach(com.game.engine.scene.Scene s) {
      // Sprites and modifiers are built on the first attach only; later calls reuse them, so
      // attach and detach can alternate.
      if (background == null) {
         Logger.debug();

         if (background == null) {
            background = new Sprite(0, 0, backgroundTexture);
            background.setScale(1.01F);

            foregroundRight = new Sprite(389, 0, foregroundRightTexture);
            foregroundLeft = new Sprite(0, 308, foregroundLeftTexture);
            foregroundLeft.setPivot(0.0F, 0.0F);
            
            // Its pivot offset (-186, -8) from (186, 316) lands on (0, 308), the position of
            // foregroundLeft, whose pivot is (0, 0), so the shared leftSpring acts about one
            // screen point on both.
            logHole = new Sprite(186, 316, logHoleTexture);
            // The log hole shares leftSpring with foregroundLeft in onShot.
            logHole.setPivot(-186, -8.0F);

            leftSpring = new EasedModifier(0.3F,
                  1.1F, 1.0F, Easing.getInstance());
            rightSpring = new EasedModifier(0.3F,
                  1.1F, 1.0F, Easing.getInstance());

            // Both scale arguments are 1.01 from the setScale call above, so only the -5 and 0
            // pair differs.
            backgroundShift = new DoubleEasedModifier(0.3F,
                  background.getScale(), background.getScale(), -5, 0, Easing.getInstance());
            
            snow = new SnowEffect();
            snow.setWindy(PlayerStats.detail > 0);
         }
      }

      Logger.debug();
      
      // Attach sprites to their layers.
      s.getLayer(0).attachChild(background);
      // Layer order: 0 background, 1 log hole, 2 right foreground, 3 left foreground; the bird
      // scenes pick layers 0 to 2 in play(), and hunters use 2.
      s.getLayer(3).attachChild(foregroundLeft);
      s.getLayer(2).attachChild(foregroundRight);
      s.getLayer(1).attachChild(logHole);
      snow.start(s);
   }

   /**
    * Return an object to be recycled for future use.
    * 
    * @param item The instance to release.
    */
   @Override
   public final void add(Object item) {
      // Return pool item to corresponding pool.
      if (item instanceof LakeShotScene) {
         lakeShotPool.recycle((LakeShotScene)item);
         
      } else if (item instanceof PanShotScene) {
         panShotPool.recycle((PanShotScene)item);
         
      } else if (item instanceof MusicScene) {
         musicPool.recycle((MusicScene)item);
         
      } else if (item instanceof DuckFlightScene) {
         duckFlightPool.recycle((DuckFlightScene)item);
         
      } else if (item instanceof TreeScene) {
         treeShotPool.recycle((TreeScene)item);
         
      } else if (item instanceof TimedDropScene) {
         dropPool.recycle((TimedDropScene)item);
         
      } else if (item instanceof GrassCutScene) {
         grassPool.recycle((GrassCutScene)item);
         
      } else if (item instanceof Hunter) {
        hunterPool.recycle((Hunter)item);
        
      } else {
         // Anything that is neither a scene from these pools nor a Hunter is only logged and
         // dropped.
         Logger.warn();
      }
   }

   public final void setEffectsEnabled(boolean enabled) {
      // The options screen passes the effects-detail setting here: true keeps the wind on.
      if (snow != null) {
        snow.setWindy(enabled);
      }
   }

   @Override
   public final void detach(com.game.engine.scene.Scene s) {
      Logger.debug();
      
      // Detach sprites from their layers.
      s.getLayer(1).detachChild(logHole);
      s.getLayer(0).detachChild(background);
      s.getLayer(3).detachChild(foregroundLeft);
      s.getLayer(2).detachChild(foregroundRight);
      snow.stop();
   }

   @Override
   public final void onShot() {
      // Each shot rewinds the three shared modifiers, so a shot during a running spring starts it
      // over.
      rightSpring.reset();
      leftSpring.reset();
      backgroundShift.reset();
      
      foregroundLeft.clearModifiers();
      foregroundRight.clearModifiers();
      background.clearModifiers();
      logHole.clearModifiers();
      
      foregroundLeft.registerModifier(leftSpring);
      // logHole gets the same leftSpring instance as foregroundLeft, so both move in step.
      logHole.registerModifier(leftSpring);
      foregroundRight.registerModifier(rightSpring);
      background.registerModifier(backgroundShift);
   }

   @Override
   public final float getViewX() {
      return -250.0F;
   }

   @Override
   public final void start() {
      // Clears the clock for scene 2, so spawn() measures later times against 0 again.
      lastGustTime = 0.0F;
   }
}
