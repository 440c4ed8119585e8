/*
 * Runs the holiday hunt: loads its textures, builds and places the scenery, and each spawn call
 * picks one of nine level types and starts an item from that type's pool. Finished levels come
 * back through add, which returns each to the pool of its runtime type. Spawning keeps state
 * across calls: the last choice is never repeated and gifts need a gap above 2.3, which start
 * resets. attach builds sprites from regions set in loadAssets, so loadAssets comes first.
 */
package com.game.core.xmas;

import android.content.Context;

import com.almevia.effects.EnvironmentFlags;
import com.game.sprite.Bird;
import com.game.core.hunt.FloatingTarget;
import com.game.core.hunt.FloatingTargetPool;
import com.game.engine.hunt.Hunt;
import com.game.menu.UnlockCondition;
import com.game.core.util.Logger;
import com.melberel.turkeyseason.PlayerStats;
import com.melberel.turkeyseason.ShootActivity;
import com.melberel.turkeyseason.SpriteLayout;

import java.util.Random;

public final class HuntScreen extends Hunt {
	/**
	 * Latest constructed HuntScreen, assigned last in the constructor.
	 */
	public static HuntScreen instance;
	/**
	 * Prefix for every asset path, e.g. "xmas0/gfx/background.png".
	 */
	public static String assetDir = "xmas0/";
	/**
	 * Static pools, shared by every HuntScreen; spawn obtains from them and add returns items to
	 * them.
	 */
	static ShootLevelPool shootLevelPool = new ShootLevelPool();
	static ExplosionLevelPool explosionLevelPool = new ExplosionLevelPool();
	static SlidingLevelPool slidingLevelPool = new SlidingLevelPool();
	static TargetLevelPool targetLevelPool = new TargetLevelPool();
	static TrainLevelPool trainLevelPool = new TrainLevelPool();
	static SnowballLevelPool snowballLevelPool = new SnowballLevelPool();
	static GiftLevelPool giftLevelPool = new GiftLevelPool();
	static SledLevelPool sledLevelPool = new SledLevelPool();
	static IceLevelPool iceLevelPool = new IceLevelPool();
	static FloatingTargetPool floatingTargetPool = new FloatingTargetPool();

	public HuntScreen() {
		this.tagline = "Seasonal Snacks";
		this.unlockCondition = new UnlockCondition(25, 30000, "Winter Lake");
		this.assetPath = assetDir;
		this.leaderboardId = "";
		this.huntIndex = 2;
		this.huntName = "Holiday Home";
		this.birdCount = 12;
		this.duration = 30.0F;
		this.environmentFlags = new EnvironmentFlags();
		this.environmentFlags.hasWindSounds = false;
		this.environmentFlags.hasBirdSounds = false;
		instance = this;
	}

	/**
	 * Creates each texture region at a fixed offset in its atlas, loads both atlases, then fills
	 * the pools once.
	 */
	public final void loadAssets(final Context context, final com.a.a.m.Engine engine, final com.a.a.at.TextureAtlas sharedAtlas,
			final com.a.a.at.TextureAtlas backgroundAtlas) {
		// This first cover texture is overwritten below. Only present_cover.png stays in
		// foregroundRightTexture.
		this.foregroundRightTexture = com.a.a.av.TextureRegionFactory.createFromAsset(sharedAtlas, context, assetDir + "gfx/blanker.png", 412, 0);
		engine.getTextureManager().load(sharedAtlas);
		this.foregroundLeftTexture = com.a.a.av.TextureRegionFactory.createFromAsset(sharedAtlas, context, assetDir + "gfx/foreground_left.png", 45, 0);
		this.foregroundRightTexture = com.a.a.av.TextureRegionFactory.createFromAsset(sharedAtlas, context, assetDir + "gfx/present_cover.png", 412, 0);
		this.backgroundTexture = com.a.a.av.TextureRegionFactory.createFromAsset(backgroundAtlas, context, assetDir + "gfx/background.png", 0, 0);
		// Two tiles side by side at (412, 92), played by fireSprite's animate call in attach.
		this.fireTexture = com.a.a.av.TextureRegionFactory.createTiledFromAsset(sharedAtlas, context, assetDir + "gfx/fx/fire.png", 412, 92, 2, 1);
		engine.getTextureManager().load(sharedAtlas);
		engine.getTextureManager().load(backgroundAtlas);

		// poolsFilled guards this instance only, while the pools are static. Counts: 15 for most
		// types, 7 explosions and 1 gift.
		if (!this.poolsFilled) {
			shootLevelPool.preallocate(15);
			explosionLevelPool.preallocate(7);
			slidingLevelPool.preallocate(15);
			targetLevelPool.preallocate(15);
			trainLevelPool.preallocate(15);
			snowballLevelPool.preallocate(15);
			giftLevelPool.preallocate(1);
			sledLevelPool.preallocate(15);
			iceLevelPool.preallocate(15);
			this.poolsFilled = true;
		}
	}

	/**
	 * Sprites and modifiers are made on the first attach only, while background is null; later
	 * attaches reuse them.
	 */
	@Override
	public final void attach(final com.game.engine.scene.Scene layerManager) {
		if (this.background == null) {
			String creatingMessage = "Creating environment of hunt " + this.huntName;
			Logger.info();
			if (this.background == null) {
				this.background = new com.a.a.aj.Sprite(0.0F, 0.0F, this.backgroundTexture);
				this.background.setScale(1.010F);
				this.foregroundLeft = new com.a.a.aj.Sprite(0.0F, 0.0F, this.foregroundLeftTexture);
				this.foregroundRight = new com.a.a.aj.Sprite(167.0F, 407.0F, this.foregroundRightTexture);
				this.foregroundRight.setScaleCenter(-167.0F, -407.0F);
				this.fireSprite = new com.a.a.aj.AnimatedSprite(629.0F, 342.0F, this.fireTexture);
				this.fireSprite.animate();
				// Each spring scales from 1.1 back to 1.0 in 0.3 s with an overshooting back-out
				// ease.
				this.leftSpring = new com.a.a.x.ScaleModifier(0.3F, 1.1F, 1.0F, com.a.a.bg.EaseBackOut.getInstance());
				this.rightSpring = new com.a.a.x.ScaleModifier(0.3F, 1.1F, 1.0F, com.a.a.bg.EaseBackOut.getInstance());
				// Slides the background from y = -5 to 0 in 0.3 s, keeping the x read at creation.
				this.backgroundShift = new com.a.a.x.MoveModifier(0.3F, this.background.getX(), this.background.getX(), -5.0F, 0.0F,
						com.a.a.bg.EaseBackOut.getInstance());
			}
		}

		String attachingMessage = "Attaching environment of hunt " + this.huntName;
		Logger.info();
		// Layers 0, 2 and 3 must match those in detach, or sprites stay attached after
		// the hunt ends.
		layerManager.getLayer(0).attachChild(this.background);
		layerManager.getLayer(2).attachChild(this.foregroundLeft);
		layerManager.getLayer(3).attachChild(this.foregroundRight);
		layerManager.getLayer(0).attachChild(this.fireSprite);
	}

	/**
	 * clearModifiers drops any earlier kick before re-registering, so rapid shots restart the
	 * motion rather than stacking it.
	 */
	@Override
	public final void onShot() {
		// Advance the springs and the background shift before re-applying them. That way each
		// sprite gets this frame's motion and not the last frame's.
		this.rightSpring.reset();
		this.leftSpring.reset();
		this.backgroundShift.reset();
		this.foregroundLeft.clearModifiers();
		this.foregroundRight.clearModifiers();
		this.background.clearModifiers();
		this.foregroundLeft.registerModifier(this.leftSpring);
		this.foregroundRight.registerModifier(this.leftSpring);
		this.background.registerModifier(this.backgroundShift);
	}

	/**
	 * Routes a finished item by runtime type; the level classes are final and distinct, so at most
	 * one branch applies.
	 */
	@Override
	public final void add(final Object item) {
		if (item instanceof ShootLevel) {
			shootLevelPool.release((ShootLevel) item);
		} else if (item instanceof ExplosionLevel) {
			explosionLevelPool.release((ExplosionLevel) item);
		} else if (item instanceof SlidingLevel) {
			slidingLevelPool.release((SlidingLevel) item);
		} else if (item instanceof TargetLevel) {
			targetLevelPool.release((TargetLevel) item);
		} else if (item instanceof TrainLevel) {
			trainLevelPool.release((TrainLevel) item);
		} else if (item instanceof SnowballLevel) {
			snowballLevelPool.release((SnowballLevel) item);
		} else if (item instanceof GiftLevel) {
			giftLevelPool.release((GiftLevel) item);
		} else if (item instanceof SledLevel) {
			sledLevelPool.release((SledLevel) item);
		} else if (item instanceof IceLevel) {
			iceLevelPool.release((IceLevel) item);
		} else {
			Logger.warn();
		}
	}

	/**
	 * Loops until one level has been started: each rejected pick, or a failed explosion roll,
	 * draws again.
	 */
	@Override
	public final void spawn(float time, com.game.engine.scene.Scene layerManager) {
		while (true) {
			// Choices 0 to 8. lastChoice starts at 0, so the first spawn of a new instance never
			// picks ShootLevel.
			this.choice = this.random.nextInt(9);
			if (this.choice == this.lastChoice) {
				continue;
			}

			// the gift event needs some time to pass since its last appearance
			if (this.choice == 4) {
				// E.g. last gift at 10.0: time 12.0 is rejected (gap 2.0), time 12.4 is taken and
				// becomes the new lastGiftTime.
				if (!(time - this.lastGiftTime > 2.300F)) {
					continue;
				}
				this.lastGiftTime = time;
			}

			// Set before the switch, so even a failed explosion roll blocks choice 8 on the next
			// draw.
			this.lastChoice = this.choice;
			switch (this.choice) {
			case 0:
				((ShootLevel) shootLevelPool.obtain()).startLevel(layerManager);
				break;
			case 1:
				((TargetLevel) targetLevelPool.obtain()).startLevel(layerManager);
				break;
			case 2:
				((TrainLevel) trainLevelPool.obtain()).startLevel(layerManager);
				break;
			case 3:
				((SnowballLevel) snowballLevelPool.obtain()).startLevel(layerManager);
				break;
			case 4:
				((GiftLevel) giftLevelPool.obtain()).startLevel(layerManager);
				break;
			case 5:
				((SlidingLevel) slidingLevelPool.obtain()).startLevel(layerManager);
				break;
			case 6:
				((SledLevel) sledLevelPool.obtain()).startLevel(layerManager);
				break;
			case 7:
				((IceLevel) iceLevelPool.obtain()).startLevel(layerManager);
				break;
			case 8:
				// nextInt(100) * 3 runs 0..297 in steps of 3, so 10 upgrades pass rolls 0..3, a 4%
				// chance, and 0 upgrades never pass.
				Logger.info();

				// the explosion event gets likelier with more upgrades; otherwise pick again
				if (this.random.nextInt(100) * 3 < PlayerStats.getTotalUpgrades()) {
					((ExplosionLevel) explosionLevelPool.obtain()).startLevel(layerManager);
					break;
				}
				continue;
			default:
				((ShootLevel) shootLevelPool.obtain()).startLevel(layerManager);
				break;
			}
			// Reached after every break, so each call starts exactly one level.
			return;
		}
	}

	@Override
	public final void detach(com.game.engine.scene.Scene layerManager) {
		String detachingMessage = "Detaching environment of hunt " + this.huntName;
		Logger.info();
		layerManager.getLayer(0).detachChild(this.background);
		layerManager.getLayer(2).detachChild(this.foregroundLeft);
		layerManager.getLayer(3).detachChild(this.foregroundRight);
		layerManager.getLayer(0).detachChild(this.fireSprite);
	}

	/**
	 * Static, so it uses the shared floatingTargetPool. That holds no matter which level calls it.
	 */
	public static void spawnFloatingTarget(float positionX, float positionY, com.a.a.ad.Scene layerManager) {
		// Plays the cooked sound at the target's x before taking a target from the shared pool.
		SpriteLayout.playAt(Bird.cookedSound, positionX, 1.0F);
		FloatingTarget floatingTarget = (FloatingTarget) floatingTargetPool.obtain();
		float driftX = 0.000F;

		// Targets right of x = 520 drift back left: x = 600 gives (500 - 600) * 1.5 = -150.
		if (positionX > 520.000F) {
			driftX = (500.000F - positionX) * 1.5000F;
		}

		floatingTarget.sprite.setPosition(positionX, positionY);
		floatingTarget.velocityX = driftX;
		// Drawn on layer 2 and registered as a touch area of the scene.
		layerManager.getLayer(2).attachChild(floatingTarget.sprite);
		layerManager.registerTouchArea(floatingTarget);
	}

	@Override
	public final float getViewX() {
		return 0.000F - ShootActivity.marginX;
	}

	@Override
	public final void start() {
		// Resetting lastGiftTime means a gift needs a spawn time above 2.3 after each start.
		this.lastGiftTime = 0.000F;
	}

	private com.a.a.x.ScaleModifier leftSpring;
	private com.a.a.x.ScaleModifier rightSpring;
	private com.a.a.x.MoveModifier backgroundShift;

	private Random random = new Random();
	/**
	 * Previous pick, rejected as the next choice; start does not reset it.
	 */
	private int lastChoice;
	private boolean poolsFilled = false;
	private float lastGiftTime = 0.000F;
	private int choice = 0;

	private com.a.a.av.TiledTextureRegion fireTexture;
	private com.a.a.aj.AnimatedSprite fireSprite;
}
