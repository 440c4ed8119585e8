/*
 * Shows a shotgun ammo panel at one screen edge, counts shots down, and runs a short timed reload
 * when it is touched. Almost all state is static and shared through the one instance the
 * constructor stores. So loadAssets must run before the constructor, because the ammo bar needs
 * its texture, and the constructor must run before any static method that animates. Per shot,
 * playShot picks a sound and consumeAmmo lowers the count. On empty, the panel slides in with a
 * "Tap Here!" hint, a touch calls reload, and the timer callback refills through resetAmmo, which
 * slides both back out; setSide chooses which prebuilt tween set those static methods play.
 */
package com.game.menu;

import android.content.Context;

import com.melberel.turkeyseason.MusicController;
import com.melberel.turkeyseason.ShootActivity;
import com.melberel.turkeyseason.ShootGame;
import com.melberel.turkeyseason.SpriteLayout;

import java.io.IOException;
import java.util.Random;

public final class ShotgunHud extends com.a.a.aj.Sprite {
	/**
	 * The tweens the static methods play. setSide points these at the right or left set, and the
	 * constructor calls setSide, so they are set once an instance exists.
	 */
	private static com.a.a.x.MoveModifier activeSlideIn, activeSlideOut, activeBounceIn, activeBounceOut, activeOpen, activeClose;
	private static com.a.a.k.Sound shot0Sound, shot1Sound, shot2Sound, shot3Sound, shot4Sound, shot5Sound, shot6Sound, shot7Sound, shot8Sound,
			shot9Sound, reloadSound, dryFireSound;
	private static float rightX, leftX;
	/**
	 * True only when a reload started from an empty gun, the one case where the panel has slid in
	 * and must slide back out.
	 */
	private static boolean reloading;
	public static boolean rightSide;
	/**
	 * Set to 3 while a reload is pending and to 0 when it ends; reload refuses to start while it
	 * is 3.
	 */
	public static int shotState;
	private static float hitCenterX, hitCenterY;
	private static int maxAmmo, ammo;
	private static Random random;
	private static com.a.a.ak.ChangeableText ammoLabel;
	private static float offsetX;
	private static com.a.a.av.TextureRegion ammoTexture;
	private static AlignedLabel tapHint;
	private static ShotgunHud instance;
	private static com.a.a.x.MoveModifier rightSlideIn, rightSlideOut, rightBounceIn, rightBounceOut, rightOpenTween, rightCloseTween;
	private static com.a.a.x.MoveModifier leftSlideIn, leftSlideOut, leftBounceIn, leftBounceOut, leftOpenTween, leftCloseTween;
	private com.a.a.aj.Sprite ammoBar;
	private com.a.a.ak.Text reloadLabel;
	private com.a.a.x.ScaleModifier reloadAnim;
	private com.a.a.s.Timer reloadTimer;
	private float hitRadius = 180;

	private ShotgunHud(com.a.a.av.TextureRegion font) {
		super(0, 360, font);
	}

	public ShotgunHud(float offsetX) {
		this(Assets.hiScoreFont);

		this.offsetX = offsetX;

		random = new Random();
		rightSide = false;
		// For example, offsetX 20 gives rightX 610 and leftX -110, moving each side 20 px inward.
		rightX = 630 - this.offsetX;
		leftX = -130 + this.offsetX;
		hitCenterY = 445 - ShootActivity.marginY;
		instance = this;

		maxAmmo = 3;
		ammo = maxAmmo;
		ammoLabel = new com.a.a.ak.ChangeableText(80, 5, ShootActivity.hudFont, "", 9);
		ammoLabel.setColor(Palette.colorLight[0], Palette.colorLight[1], Palette.colorLight[2]);
		updateAmmoLabel();
		ammoBar = new com.a.a.aj.Sprite(10, 20, ammoTexture);
		tapHint = new AlignedLabel(140, -30, Assets.buttonFont, "Tap Here!", com.a.a.be.HorizontalAlign.LEFT);
		tapHint.setTextColor(Palette.colorLight);

		attachChild(ammoBar);
		attachChild(ammoLabel);
		attachChild(tapHint);

		// Hint tweens run at y -40 relative to the panel; on the right the hint enters from x 190
		// to 10 with back-out and leaves with quad-in.
		rightOpenTween = new com.a.a.x.MoveModifier(0.5F, 190, 10, -40, -40, Palette.getBackOutEase());
		rightCloseTween = new com.a.a.x.MoveModifier(0.5F, 10, 190, -40, -40, Palette.getQuadInEase());

		// Slide in shifts the panel 80 px toward the center and slide out returns it. Bounce moves
		// it 300 px past the right edge (200 px on the left) over 2 s. The y comes from getY() now
		// (360 from the super call), so later y changes are not followed.
		rightSlideIn = new com.a.a.x.MoveModifier(0.5F, rightX, rightX + -80, getY(), getY(), Palette.getBackOutEase());
		rightSlideOut = new com.a.a.x.MoveModifier(0.5F, rightX + -80, rightX, getY(), getY(), Palette.getBackOutEase());
		rightBounceIn = new com.a.a.x.MoveModifier(2F, 300 + rightX, rightX, getY(), getY(), Palette.getQuadInEase());
		rightBounceOut = new com.a.a.x.MoveModifier(2F, rightX, 300 + rightX, getY(), getY(), Palette.getBackOutEase());

		// leftX - -80 equals leftX + 80, the mirror of the right side's shift.
		leftSlideIn = new com.a.a.x.MoveModifier(0.5F, leftX, leftX - -80, getY(), getY(), Palette.getBackOutEase());
		leftSlideOut = new com.a.a.x.MoveModifier(0.5F, leftX - -80, leftX, getY(), getY(), Palette.getBackOutEase());
		leftBounceIn = new com.a.a.x.MoveModifier(2F, leftX - 200, leftX, getY(), getY(), Palette.getBackOutEase());
		leftBounceOut = new com.a.a.x.MoveModifier(2F, leftX, leftX - 200, getY(), getY(), Palette.getBackOutEase());
		leftOpenTween = new com.a.a.x.MoveModifier(0.5F, -200, -30, -40, -40, Palette.getBackOutEase());
		leftCloseTween = new com.a.a.x.MoveModifier(0.5F, -30, -200, -40, -40, Palette.getQuadInEase());

		// Attached to stage layer 4 rather than to this sprite, so it stays at 320,220 while the
		// panel slides. Its scale center is its middle, so the shrink closes toward the center.
		reloadLabel = new com.a.a.ak.Text(320, 220, ShootActivity.reloadFont, "Reloading...");
		reloadLabel.setColor(Palette.colorRed[0], Palette.colorRed[1], Palette.colorRed[2]);
		reloadLabel.setScaleCenter(reloadLabel.getWidth() / 2F, reloadLabel.getHeight() / 2F);
		ShootGame.getStage().getLayer(4).attachChild(reloadLabel);
		// Shrinks from 1.5 to 0 over 0.324 s (0.27 × 1.2), longer than the 0.27 s reload, so the
		// timer callback hides and clears the label before the shrink ends.
		reloadAnim = new com.a.a.x.ScaleModifier(0.27F * 1.2F, 1.5F, 0, com.a.a.bg.EaseQuadInOut.getInstance());

		reloadLabel.setVisible(false);

		// Starts on the left and hidden until showPanel.
		setSide(false);
		setVisible(false);

		// The long duration keeps the timer from firing on its own; reload rearms it to 0.27
		// seconds.
		reloadTimer = new com.a.a.s.Timer(999999F, new com.a.a.s.TimerCallback() {
			@Override
			public void onTimePassed(com.a.a.s.Timer timer) {
				// Runs while reloading is still true so that resetAmmo plays the slide-out;
				// clearing the flag first would leave the panel and hint in place.
				resetAmmo();

				reloading = false;

				reloadLabel.setVisible(false);
				reloadLabel.clearModifiers();

				shotState = 0;

				MusicController.vibrate(50);
			}
		});
		// Registered on this sprite, so the timer advances with this entity's updates.
		registerUpdateHandler(reloadTimer);
	}

	/**
	 * Refills to the new maximum at once, sliding the panel out if a reload from empty is pending.
	 */
	public static void setMaxAmmo(int maxAmmo) {
		ShotgunHud.maxAmmo = maxAmmo;
		resetAmmo();
	}

	public static void loadAssets(Context context, com.a.a.m.Engine engine, com.a.a.at.TextureAtlas atlas) {
		ammoTexture = com.a.a.av.TextureRegionFactory.createFromAsset(atlas, context, "shared/gfx/ui/shotgun_ammo_indicator.png", 832, 832);

		engine.getTextureManager().load(atlas);

		// If one load throws, the sounds after it in this block stay null, and the exception is
		// only printed.
		try {
			shot0Sound = com.a.a.k.SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "shared/sound/shotgun/shot0.ogg");
			shot1Sound = com.a.a.k.SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "shared/sound/shotgun/shot1.ogg");
			shot2Sound = com.a.a.k.SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "shared/sound/shotgun/shot2.ogg");
			shot3Sound = com.a.a.k.SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "shared/sound/shotgun/shot3.ogg");
			shot4Sound = com.a.a.k.SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "shared/sound/shotgun/shot4.ogg");
			shot5Sound = com.a.a.k.SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "shared/sound/shotgun/shot5.ogg");
			shot6Sound = com.a.a.k.SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "shared/sound/shotgun/shot6.ogg");
			shot7Sound = com.a.a.k.SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "shared/sound/shotgun/shot7.ogg");
			shot8Sound = com.a.a.k.SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "shared/sound/shotgun/shot8.ogg");
			shot9Sound = com.a.a.k.SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "shared/sound/shotgun/shot9.ogg");
			reloadSound = com.a.a.k.SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "shared/sound/shotgun/reload0.ogg");
			dryFireSound = com.a.a.k.SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "shared/sound/shotgun/dryfire.wav");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * With more than 4 shells, one of five sounds is picked at random. With 0 to 4 the sound
	 * depends on the count; for example, ammo 2 plays shot1 at 0.8. At 0, a quieter shot and the
	 * dry-fire click play together.
	 */
	public static void playShot(float atX) {
		if (ammo > 4) {
			switch (random.nextInt(5)) {
			case 0:
				SpriteLayout.playAt(shot5Sound, atX, 0.8F);
				break;
			case 1:
				SpriteLayout.playAt(shot6Sound, atX, 0.8F);
				break;
			case 2:
				SpriteLayout.playAt(shot7Sound, atX, 0.8F);
				break;
			case 3:
				SpriteLayout.playAt(shot9Sound, atX, 0.8F);
				break;
			case 4:
				SpriteLayout.playAt(shot0Sound, atX, 0.8F);
				break;
			default:
				SpriteLayout.playAt(shot5Sound, atX, 0.8F);
				break;
			}
		} else {
			switch (ammo) {
			case 0:
				SpriteLayout.playAt(shot8Sound, atX, 0.5F);
				SpriteLayout.playAt(dryFireSound, atX, 1.0F);
				break;
			case 1:
				SpriteLayout.playAt(shot4Sound, atX, 0.8F);
				break;
			case 2:
				SpriteLayout.playAt(shot1Sound, atX, 0.8F);
				break;
			case 3:
				SpriteLayout.playAt(shot2Sound, atX, 0.8F);
				break;
			case 4:
				SpriteLayout.playAt(shot3Sound, atX, 0.8F);
				break;
			default:
				SpriteLayout.playAt(shot3Sound, atX, 0.8F);
				break;
			}
		}
	}

	public static int getAmmo() {
		return ammo;
	}

	public static void playDryFire(float atX) {
		SpriteLayout.playAt(dryFireSound, atX, 1.0F);
	}

	/**
	 * The count never drops below 0. Calling this again at 0 replays the slide-in, the hint and
	 * the side flash.
	 */
	public static void consumeAmmo() {
		if (ammo > 0) {
			ammo--;
			updateAmmoLabel();
		}

		if (ammo == 0) {
			tapHint.clearModifiers();
			// reset() comes before registering so the shared tween replays from its start, and
			// clearModifiers drops any slide still running.
			activeOpen.reset();
			tapHint.registerModifier(activeOpen);

			instance.clearModifiers();
			activeSlideIn.reset();
			instance.registerModifier(activeSlideIn);

			ShootGame.playSideFlash(rightSide);
		}
	}

	public static void resetAmmo() {
		if (reloading) {
			com.a.a.b.Log.log();
			tapHint.clearModifiers();
			activeClose.reset();
			tapHint.registerModifier(activeClose);

			instance.clearModifiers();
			activeSlideOut.reset();
			instance.registerModifier(activeSlideOut);
		}

		// Refills whether or not the slide-out ran, so calling this at any time tops the gun up.
		ammo = maxAmmo;
		updateAmmoLabel();
	}

	private static void updateAmmoLabel() {
		ammoLabel.changeText(ammo + "");

		// Float division: maxAmmo 3 gives 0.75, so only 0 shows red; maxAmmo 8 gives 2, so 0 and 1
		// show red.
		if (ammo < maxAmmo / 4F) {
			ammoLabel.setColor(Palette.colorRed[0], Palette.colorRed[1], Palette.colorRed[2]);
		} else {
			ammoLabel.setColor(Palette.colorLight[0], Palette.colorLight[1], Palette.colorLight[2]);
		}
	}

	/**
	 * Places the panel and its children for one edge and swaps the active tween set. On the left,
	 * the bar and label shift right and the hint moves to x -200, right-aligned. The tweens keep
	 * the positions they were built with.
	 */
	public void setSide(boolean right) {
		rightSide = right;

		if (right) {
			hitCenterX = 700 - ShootActivity.marginX;

			setPosition(rightX, 360);
			ammoBar.setPosition(10, 20);
			tapHint.setPosition(190, -40);
			tapHint.setAlign(com.a.a.be.HorizontalAlign.LEFT);
			ammoLabel.setPosition(80, 5);

			activeSlideIn = rightSlideIn;
			activeSlideOut = rightSlideOut;
			activeBounceIn = rightBounceIn;
			activeBounceOut = rightBounceOut;
			activeOpen = rightOpenTween;
			activeClose = rightCloseTween;
		} else {
			hitCenterX = 100 + ShootActivity.marginX;

			setPosition(leftX, 360);
			ammoBar.setPosition(128, 20);
			tapHint.setPosition(-200, -40);
			tapHint.setAlign(com.a.a.be.HorizontalAlign.RIGHT);
			ammoLabel.setPosition(192, 5);

			activeSlideIn = leftSlideIn;
			activeSlideOut = leftSlideOut;
			activeBounceIn = leftBounceIn;
			activeBounceOut = leftBounceOut;
			activeOpen = leftOpenTween;
			activeClose = leftCloseTween;
		}
	}

	// Touchable on the panel itself, or anywhere near the hit center once the gun is empty
	@Override
	public boolean contains(float x, float y) {
		// The && binds tighter than ||, so the radius test applies only when empty; hitRadius is
		// the distance limit around the hit center.
		return y > getY() && x > getX() && x < getX() + getWidth() || ammo == 0 && com.a.a.be.MathUtils.distance(x, y, hitCenterX, hitCenterY) <= hitRadius;
	}

	@Override
	public boolean onAreaTouched(com.a.a.ao.TouchEvent event) {
		// Only down events start a reload, but returning true claims up and move events too.
		if (event.isDown()) {
			reload(event.getX());
		}

		return true;
	}

	/**
	 * Moves the panel off-screen but leaves it visible; showPanel bounces it back and sets it
	 * visible.
	 */
	public void hidePanel() {
		com.a.a.b.Log.log();
		activeBounceOut.reset();
		clearModifiers();
		registerModifier(activeBounceOut);
	}

	public void showPanel() {
		com.a.a.b.Log.log();
		activeBounceIn.reset();
		clearModifiers();
		registerModifier(activeBounceIn);

		setVisible(true);
	}

	public void reload(float x) {
		// Ignored when the gun is full or a reload is already pending.
		if (ammo >= maxAmmo || shotState == 3) {
			return;
		}

		// From empty, the panel has already slid in, so the flag tells resetAmmo to slide it out.
		// From partial ammo, the remaining shells are dropped to 0 and no slide plays.
		if (ammo == 0) {
			reloading = true;
		} else {
			ammo = 0;
		}

		com.a.a.b.Log.log();
		updateAmmoLabel();

		reloadTimer.setDuration(0.27F);
		// reset() restarts the count, so the callback fires 0.27 s after this touch.
		reloadTimer.reset();

		shotState = 3;

		MusicController.vibrate(80);

		com.a.a.b.Log.log();
		reloadLabel.setVisible(true);
		reloadAnim.reset();
		reloadLabel.registerModifier(reloadAnim);

		SpriteLayout.playAt(reloadSound, x, 0.8F);
	}
}
