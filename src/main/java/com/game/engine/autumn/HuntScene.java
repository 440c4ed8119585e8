/*
 * Defines the autumn hunt: its metadata, one static pool per shot type, the background and
 * foreground sprites, and the spawning rule. loadAssets() loads the textures and fills the pools
 * once. attach() builds the sprites on first use and adds them to the scene. spawn() picks one
 * shot type and enters it, and add() returns a finished shot to its pool. onShot() replays the
 * recoil animations, so it and detach() need attach() to have run first.
 */
package com.game.engine.autumn;

import android.content.Context;

import com.game.engine.debug.Debug;
import com.game.engine.ease.DefaultEase;
import com.almevia.effects.EnvironmentFlags;
import com.almevia.effects.LeafEffect;
import com.game.engine.hunt.Hunt;
import com.game.engine.modifier.MoveModifier;
import com.game.engine.modifier.ScaleModifier;
import com.game.menu.UnlockCondition;
import com.game.engine.region.TextureRegionFactory;
import com.game.engine.runtime.Engine;
import com.game.engine.scene.Scene;
import com.game.engine.sprite.Sprite;
import com.game.engine.texture.TextureAtlas;
import com.melberel.turkeyseason.PlayerStats;
import com.melberel.turkeyseason.ShootActivity;

import java.util.Random;

public final class HuntScene extends Hunt {
   public static String assetPrefix = "autumn0/";
   /**
    * The pools are static, so they are shared by every HuntScene instance.
    */
   static TimedShotFactory timedFactory = new TimedShotFactory();
   static WoahShotFactory woahFactory = new WoahShotFactory();
   static GreatShotFactory greatFactory = new GreatShotFactory();
   static SpottedShotFactory spottedFactory = new SpottedShotFactory();
   static LongShotFactory longFactory = new LongShotFactory();
   static FallShotFactory fallFactory = new FallShotFactory();
   static BoomShotFactory boomFactory = new BoomShotFactory();
   private ScaleModifier leftSpring;
   private ScaleModifier rightSpring;
   private MoveModifier backgroundShift;
   private boolean poolsFilled = false;
   /**
    * Game time of the last accepted timed shot, compared with spawn()'s time argument.
    */
   private float lastTime = 0.0F;
   private int nextIndex = 0;
   /**
    * Starts at 0, so the first spawn() never picks WoahShot.
    */
   private int previousIndex;
   private Random random;
   private LeafEffect effects;

   public HuntScene() {
      this.tagline = "Quick and Frantic";
      this.unlockCondition = new UnlockCondition(0, 0, null);
      this.assetPath = assetPrefix;
      this.leaderboardId = "1082087";
      this.huntIndex = 0;
      this.birdCount = 12;
      this.duration = 30.0F;
      this.huntName = "Autumn Field";
      this.random = new Random();
      this.environmentFlags = new EnvironmentFlags();
      this.environmentFlags.hasWindSounds = true;
      this.environmentFlags.hasBirdSounds = true;
   }

   @Override
   public final void spawn(float time, Scene scene) {
      // Picks a shot type other than the previous one; the timed shot needs more than 2.3 s between appearances
      while(true) {
         // Draws an index from 0 to 6, each mapping to one shot type in the switch below.
         this.nextIndex = this.random.nextInt(7);
         // A draw equal to the previous type is discarded and drawn again.
         if(this.nextIndex != this.previousIndex) {
            if(this.nextIndex == 4) {
               // For example, a timed shot at time 10.0 blocks another until the time exceeds
               // 12.3. A draw of 4 before then is discarded.
               if(time - this.lastTime > 2.3F) {
                  this.lastTime = time;
               } else {
                  continue;
               }
            }

            // Set before the switch, so a BoomShot draw that fails its roll still counts as the
            // previous type. That blocks index 6 on the very next draw.
            this.previousIndex = this.nextIndex;
            switch(this.nextIndex) {
            case 0:
               ((WoahShot)woahFactory.obtain()).enter(scene);
               break;
            case 1:
               ((GreatShot)greatFactory.obtain()).enter(scene);
               break;
            case 2:
               ((SpottedShot)spottedFactory.obtain()).enter(scene);
               break;
            case 3:
               ((LongShot)longFactory.obtain()).enter(scene);
               break;
            case 4:
               ((TimedShot)timedFactory.obtain()).enter(scene);
               break;
            case 5:
               ((FallShot)fallFactory.obtain()).enter(scene);
               break;
            case 6:
               Debug.log();
               // The roll runs from 0 to 99, so roll times 3 runs from 0 to 297. With 30 upgrades,
               // only rolls 0 to 9 pass, a 10% chance. With 0 upgrades, BoomShot never appears.
               if(this.random.nextInt(100) * 3 < PlayerStats.getTotalUpgrades()) {
                  ((BoomShot)boomFactory.obtain()).enter(scene);
                  break;
               }
               // A failed roll loops for a new draw instead of returning, so each spawn() call
               // ends with one shot entered.
               continue;
            default:
               ((WoahShot)woahFactory.obtain()).enter(scene);
            }

            return;
         }
      }
   }

   public final void loadAssets(Context context, Engine engine, TextureAtlas foregroundAtlas, TextureAtlas backgroundAtlas) {
      this.foregroundLeftTexture = TextureRegionFactory.createFromAsset(foregroundAtlas, context, new StringBuilder(String.valueOf(assetPrefix)).append("gfx/foreground_left.png").toString(), 0, 0);
      this.foregroundRightTexture = TextureRegionFactory.createFromAsset(foregroundAtlas, context, new StringBuilder(String.valueOf(assetPrefix)).append("gfx/foreground_right.png").toString(), 412, 0);
      this.backgroundTexture = TextureRegionFactory.createFromAsset(backgroundAtlas, context, new StringBuilder(String.valueOf(assetPrefix)).append("gfx/background.png").toString(), 0, 0);
      // Each atlas is loaded only after all of its regions have been created on it.
      engine.getTextureManager().loadTexture(foregroundAtlas);
      engine.getTextureManager().loadTexture(backgroundAtlas);
      // The guard keeps repeated loadAssets() calls from preallocating into the static pools
      // again.
      if(!this.poolsFilled) {
         // Only one timed shot is preallocated, which fits the 2.3 s spacing that spawn()
         // enforces between timed shots.
         timedFactory.preallocate(1);
         woahFactory.preallocate(15);
         greatFactory.preallocate(15);
         spottedFactory.preallocate(15);
         longFactory.preallocate(15);
         fallFactory.preallocate(15);
         boomFactory.preallocate(5);
         this.poolsFilled = true;
      }

   }

   @Override
   public final void attach(Scene scene) {
      // Sprites, modifiers and effects are created only on the first attach(); later attaches
      // reuse them.
      if (this.background == null) {
         Debug.log();
         if (this.background == null) {
            this.background = new Sprite(0.0F, 0.0F, this.backgroundTexture);
            // The background is scaled a little above 1 so that its small sideways shift in
            // onShot() does not show an edge.
            this.background.setScale(1.01F);
            this.foregroundLeft = new Sprite(0.0F, 0.0F, this.foregroundLeftTexture);
            this.foregroundRight = new Sprite(512.0F, 308.0F, this.foregroundRightTexture);
            // Each foreground half springs from scale 1.1 back to 1.0 over 0.3 s when onShot()
            // replays it.
            this.leftSpring = new ScaleModifier(0.3F, 1.1F, 1.0F, DefaultEase.getInstance());
            this.rightSpring = new ScaleModifier(0.3F, 1.1F, 1.0F, DefaultEase.getInstance());
            // Moves the background from y -5 to y 0 over 0.3 s, keeping its current x.
            this.backgroundShift = new MoveModifier(0.3F, this.background.getX(), this.background.getX(), -5.0F, 0.0F, DefaultEase.getInstance());
            this.effects = new LeafEffect();
            // Wind is on only when PlayerStats.detail is above 0; setEffectsEnabled() can change
            // it later.
            this.effects.setWindy(PlayerStats.detail > 0);
         }
      }

      Debug.log();
      // The background goes on layer 0 and both foreground halves on layer 2; detach() removes
      // them from the same layers.
      scene.layer(0).add(this.background);
      scene.layer(2).add(this.foregroundLeft);
      scene.layer(2).add(this.foregroundRight);
      this.effects.start(scene);
   }

   @Override
   public final void add(Object item) {
      // Each finished shot goes back to the pool of its own type; any other object only logs a
      // warning.
      if(item instanceof TimedShot) {
         timedFactory.release((TimedShot)item);
      } else if(item instanceof LongShot) {
         longFactory.release((LongShot)item);
      } else if(item instanceof SpottedShot) {
         spottedFactory.release((SpottedShot)item);
      } else if(item instanceof GreatShot) {
         greatFactory.release((GreatShot)item);
      } else if(item instanceof WoahShot) {
         woahFactory.release((WoahShot)item);
      } else if(item instanceof FallShot) {
         fallFactory.release((FallShot)item);
      } else if(item instanceof BoomShot) {
         boomFactory.release((BoomShot)item);
      } else {
         Debug.warn();
      }
   }

   public final void setEffectsEnabled(boolean enabled) {
      // effects stays null until the first attach(), so calls made before then do nothing.
      if(this.effects != null) {
         this.effects.setWindy(enabled);
      }

   }

   @Override
   public final void detach(Scene scene) {
      Debug.log();
      scene.layer(0).remove(this.background);
      scene.layer(2).remove(this.foregroundLeft);
      scene.layer(2).remove(this.foregroundRight);
      this.effects.stop();
   }

   @Override
   public final void onShot() {
      // Each modifier is reset so it replays from its start values. Each sprite is cleared before
      // its modifier is attached again, so every shot restarts all three animations.
      this.rightSpring.reset();
      this.leftSpring.reset();
      this.backgroundShift.reset();
      this.foregroundLeft.clear();
      this.foregroundRight.clear();
      this.background.clear();
      this.foregroundLeft.attach(this.leftSpring);
      this.foregroundRight.attach(this.rightSpring);
      this.background.attach(this.backgroundShift);
   }

   @Override
   public final float getViewX() {
      // The view is offset left by the activity's horizontal margin; with a margin of 40, this
      // returns -40.
      return 0 - ShootActivity.marginX;
   }

   @Override
   public final void start() {
      // Clearing lastTime lets the first timed shot of a new round appear once the time passes
      // 2.3.
      this.lastTime = 0.0F;
   }
}
