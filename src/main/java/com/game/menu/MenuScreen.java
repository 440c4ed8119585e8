/*
 * Builds and drives the title menu: a root entity on scene layer 4 holding the title plaque, a
 * button menu and a tip screen, which slides down into view and back up. render brings the menu in
 * and starts the tip timer; a click locks input and starts the slide out, whose finish callback
 * opens a screen chosen by the clicked item's id. The scene and the hunt select, game over,
 * continue and credits menus are static, so each new instance replaces them for the static getters
 * and resetState. loadTextures must run before the constructor.
 */
package com.game.menu;

import android.content.Context;

import com.game.engine.autumn.HuntScene;
import com.melberel.turkeyseason.MusicController;
import com.melberel.turkeyseason.PlayerStats;
import com.melberel.turkeyseason.ShootActivity;
import com.melberel.turkeyseason.ShootGame;

public final class MenuScreen implements com.game.core.menuscene.MenuScene.OnItemClickListener, MenuEventListener {
	private static com.game.core.region.TextureRegion plaqueTexture;
	private static com.game.core.scene.Scene scene;
	private static CreditsMenu creditsMenu;
	private static HuntSelectMenu huntSelectMenu;
	private static GameOverMenu gameOverMenu;
	private static ContinueMenu continueMenu;
	/**
	 * Set when options or credits are opened from the menu so processPending knows what to close;
	 * render clears both, resetState clears only creditsPending.
	 */
	private static boolean creditsPending = false, optionsPending = false;
	
	/**
	 * inputLocked holds from a click that starts the slide out until selectCallback or the next
	 * render clears it; while it holds, onItemClicked only returns true.
	 */
	private boolean upgradesButtonAdded, inputLocked = false;
	/**
	 * True while the menu is shown: set by render, cleared by a click that slides it out. onEvent
	 * restarts the tip timer, and processPending exits the game, only while it is true.
	 */
	public boolean active = false;
	/**
	 * Id of the last clicked item, kept for selectCallback to read once the slide out ends.
	 */
	private int selectedOption;
	private com.game.core.entity.Entity rootGroup;
	private com.game.core.sprite.Sprite titlePlaque;
	private com.a.a.bg.EaseFunction easeIn, easeOut;

	protected com.game.core.menuscene.MenuScene buttonMenu;
	private UpgradesButton upgradesButton;
	private TipScreen tipScreen;
	private ShootGame shootGame;
	private com.game.core.timer.TimerHandler delayTimer;

	private com.game.core.modifier.listener.ModifierListener selectCallback;
	private com.game.core.modifier.MoveModifier slideInTween, slideOutTween;
	
	public MenuScreen(com.game.core.scene.Scene scene, com.game.core.camera.Camera camera, float offsetX, float offsetY) {
		MenuScreen.scene = scene;
		rootGroup = new com.game.core.entity.Entity();
		scene.getLayer(4).addEntity(rootGroup);
		
		// plaqueTexture is static and only set by loadTextures, so without that call first the
		// sprite is built with a null region.
		titlePlaque = new com.game.core.sprite.Sprite(170.0f, 72.0f, plaqueTexture);
		rootGroup.attachChild(titlePlaque);
		
		easeIn = Palette.getBackOutEase();
		easeOut = Palette.getQuadInEase();
				
		// Create button menu and attach it to the root group
		buttonMenu = new com.game.core.menuscene.MenuScene(camera);
		rootGroup.attachScene(buttonMenu);
		
		// Create buttons and add to menu
		final float btnY = 300.0f;
		
		OptionButton playButton = new OptionButton(0, Assets.buttonFont, "Play", com.game.core.text.HorizontalAlign.CENTER);
		playButton.setPosition(150.0f, btnY);
		playButton.setScale(0.5f);		
		buttonMenu.addMenuItem(playButton);
		
		OptionButton optionsButton = new OptionButton(1, Assets.buttonFont, "Options", com.game.core.text.HorizontalAlign.CENTER);
		optionsButton.setPosition(334.0f, btnY);
		optionsButton.setScale(0.5f);
		buttonMenu.addMenuItem(optionsButton);

		ToggleButton2 toggle = new ToggleButton2(3, Assets.toggleButtonTexture, false);
		// offsetX and offsetY shift only the toggle and upgrades button; with offsets of 0 the
		// toggle sits at (0, 384), and each unit of offsetY lowers its y by one.
		toggle.setPosition(0.0f + offsetX, 384.0f - offsetY);
		buttonMenu.addMenuItem(toggle);
		
		huntSelectMenu = new HuntSelectMenu(scene, camera, this, offsetX, offsetY);
		gameOverMenu = new GameOverMenu(scene, camera, this);
		continueMenu = new ContinueMenu(scene, camera);
		upgradesButton = new UpgradesButton();
		// The upgrades button is made here but joins buttonMenu only later, in render.
		upgradesButton.updateLevel();
		upgradesButton.setPosition(630.0f - offsetX, 416.0f - offsetY);
		
		tipScreen = new TipScreen(this);
		buttonMenu.setListListener(new EmptyListListener());
		buttonMenu.layoutItems();
		buttonMenu.finishSetup();
		buttonMenu.setOnItemClickListener(this);
		rootGroup.attachChild(tipScreen);
		buttonMenu.setOnSceneTouchListener(tipScreen);
		
		shootGame = new ShootGame(scene, camera, offsetX, offsetY, this);
		creditsMenu = new CreditsMenu(offsetX, offsetY, camera);
		
		// Starts with a 1.5 s delay; render shortens it to 1.0 s and onEvent sets it back to 1.5
		// s, each reset restarting the count. The level is read when the timer fires, not when it
		// is built.
		delayTimer = new com.game.core.timer.TimerHandler(1.5f, new com.game.core.timer.TimerCallback() {
			@Override
			public void onTimeout(com.game.core.timer.Timer pTimerHandler) {
				com.game.core.entity.Debug.log();
				
				// Show the title tip for the player's level
				tipScreen.showTip(PlayerStats.getLevel());
			}			
		});
		
		// Runs when slideOutTween ends: unlocks input, removes the child scene, hides the tip and
		// acts on the id saved by onItemClicked. Ids 0, 1, 3 and 128 have cases; any other id gets
		// only these shared steps.
		selectCallback = new com.game.core.modifier.listener.ModifierListener() {
			@Override
			public void onModifierFinished() {
				com.game.core.entity.Debug.log();
				
				// Re-enable input
				inputLocked = false;
				
				MenuScreen.scene.clearChildScene();
				tipScreen.hideTip();
				
				switch (selectedOption) {
				// Id 0 is the Play button.
				case 0: {
					huntSelectMenu.show();
				}
				break;
				// Id 1 is the Options button.
				case 1: {
					// Open the options screen
					ShootActivity.openOptions();
					optionsPending = true;
					
					com.game.core.entity.Debug.log();
				}	
				break;
				// Id 3 is the toggle button; the credits menu is added to layer 4 here and removed
				// again by resetState.
				case 3: {
					// Show credits menu
					MenuScreen.scene.getLayer(4).addEntity(creditsMenu);					
					
					// ...and show it
					creditsMenu.show(MenuScreen.scene);							
					creditsPending = true;
				}
				break;
				case 128:
					ShootGame.setRecoveryMode(false);
				break;
				}
			}			
		};
		
		// Both tweens take 0.8 s and move only y: in from -520 to 0 with the back-out ease, out
		// from 0 to -520 with the quad-in ease, calling selectCallback on finish.
		slideInTween = new com.game.core.modifier.MoveModifier(0.8f, 0.0f, 0.0f, -520.0f, 0.0f, easeIn);
		slideOutTween = new com.game.core.modifier.MoveModifier(0.8f, 0.0f, 0.0f, 0.0f, -520.0f, selectCallback, easeOut);
		
		// Starts at the y where slideInTween begins, so the first render slides the menu down from
		// there.
		rootGroup.setPosition(0.0f, -520.0f);
	}
	
	/**
	 * Must run before any MenuScreen is built. The region is defined on the texture first, and the
	 * texture is then loaded through the engine's texture manager.
	 */
	public static void loadTextures(Context ctx, com.game.core.engine.Engine engine, com.game.core.texture.Texture texture) {
		plaqueTexture = com.game.core.region.TextureRegionFactory.createFromAsset(texture, ctx, new StringBuilder(String.valueOf(HuntScene.assetPrefix)).append("gfx/ui/title_plaque.png").toString(), 512, 486);
		
		engine.getTextureManager().loadTexture(texture);		
	}
	
	/**
	 * Uses the static scene, so a constructor must have run first; optionsPending is left as it
	 * is.
	 */
	public static void resetState() {
		scene.getLayer(4).removeEntity(creditsMenu);		
		creditsPending = false;
	}
	
	public static HuntSelectMenu getHuntSelectMenu() {
		return huntSelectMenu;
	}
	
	public static GameOverMenu getGameOverMenu() {
		return gameOverMenu;
	}
	
	public static ContinueMenu getContinueMenu() {
		return continueMenu;
	}
	
	/**
	 * Called each time the menu should appear. It shows the upgrades button once the level passes
	 * 1, starts menu music if none plays, restarts the tip timer at 1.0 s and slides the menu in
	 * from y -520.
	 */
	public final void render() {
		// The upgrades button is added once and only after level 1. upgradesButtonAdded stops a
		// second add on later renders.
		if ((PlayerStats.getLevel() > 1) && (upgradesButtonAdded == false)) {
			buttonMenu.addMenuItem(upgradesButton);			
			upgradesButtonAdded = true;
		}
		
		// Start the menu music if no music is playing
		if (ShootActivity.menuMusic.isPlaying() == false)
			MusicController.playMenuMusic();
		
		// Schedule the title tip
		delayTimer.setDelay(1.0f);
		delayTimer.reset();
		scene.registerUpdateHandler(delayTimer);
		
		// Bring up menu
		upgradesButton.updateLevel();
		// Clears a slide out that is still running, so its callback cannot fire after the menu
		// comes back; input is unlocked here in its place.
		rootGroup.clearModifiers();
		inputLocked = false;
		slideInTween.reset();
		rootGroup.registerModifier(slideInTween);
		scene.setChildScene(buttonMenu, false, false, true);
		active = true;
		// Once the menu is back, options and credits count as closed, so processPending will not
		// try to close them.
		optionsPending = false;
		creditsPending = false;
	}
	
	@Override
	public final void onEvent(MenuEvent pEvent) {
		// Only tip-screen events restart the timer, and only while the menu is shown.
		if (pEvent instanceof TipScreen) {				
			if (active) {
				// Restart the title tip timer
				delayTimer.setDelay(1.5f);
				delayTimer.reset();
			}
		}
	}
	
	@Override
	public final boolean onItemClicked(com.game.core.item.MenuItem pMenuItem) {
		if (inputLocked == false) {						
			// Play menu sound
			MusicController.playEffect(Assets.clickSound);
			
			selectedOption = pMenuItem.getId();
			
			// Ids 4 and 5 play only the click sound: no slide out, no lock, and the menu stays
			// active.
			if (selectedOption != 4 && selectedOption != 5) {
				// Stop the tip timer and slide the menu out, ignoring input until it is gone
				scene.unregisterUpdateHandler(delayTimer);
				// Drops a slide in that may still be running so only the slide out moves
				// rootGroup.
				rootGroup.clearModifiers();
				slideOutTween.reset();
				rootGroup.registerModifier(slideOutTween);
				// Cleared in selectCallback or by render. Clicks until then play the click sound
				// but do nothing else.
				inputLocked = true;
				
				// Play transition sound
				MusicController.playEffect(Assets.transitionSound);
				
				active = false;
			}
		}
			
		return true;
	}	
	
	/**
	 * Acts on exactly one state per call, in this order: a shown menu exits the game, then open
	 * credits, open options, an active shoot, a paused game, the upgrade screen and the hunt
	 * select menu; if none holds, it only logs.
	 */
	public final void processPending() {
		com.game.core.entity.Debug.log();
		com.game.core.entity.Debug.log();
		
		if (active) {
			com.game.core.entity.Debug.log();	
			ShootActivity.exitGame();
		} else if (creditsPending == true) {
			com.game.core.entity.Debug.log();
									
			// Leave the credits menu
			creditsMenu.exit();	
		} else if (optionsPending == true) {
			com.game.core.entity.Debug.log();				
			ShootActivity.closeOptions();
		} else if (ShootGame.isShooting()) {
			com.game.core.entity.Debug.log();
			
			ShootGame.pauseGame(false);				
		} else if (ShootGame.paused) {
			com.game.core.entity.Debug.log();
			
			// A paused game is resumed before PauseScreen.requestQuit is called.
			ShootGame.resumeGame();
			PauseScreen.requestQuit();
		} else if (UpgradeScreen.isShowing) {
			com.game.core.entity.Debug.log();
			shootGame.hideUpgradeScreen();
		} else if (HuntSelectMenu.menuActive) {
			com.game.core.entity.Debug.log();	
			huntSelectMenu.hide();
		} else {
			com.game.core.entity.Debug.log();
		}
	}
	
	public final ShootGame getShootGame() {
		return shootGame;
	}
}
