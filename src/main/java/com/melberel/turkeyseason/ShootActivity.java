/*
 * Builds the game at launch. onCreate makes the 800 by 480 camera and the engine, loads the
 * player's stats, then loads fonts, textures, sounds and music into shared static fields before
 * the three hunts, the scene, the menu screen and the options are built on them. The scene's touch
 * listener turns any tap no menu or touch area took into a shot through ShootGame. The options
 * screen is a child menu scene: openOptions sets its toggles from PlayerStats, each click writes
 * every toggle back, and closeOptions saves. The static helpers reach the activity and scene
 * through fields set only in onCreate, so none of them may run before it.
 */
package com.melberel.turkeyseason;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.almevia.effects.AmbientSounds;
import com.almevia.effects.LeafEffect;
import com.almevia.effects.SnowEffect;
import com.game.core.camera.Camera;
import com.game.core.scene.Scene;
import com.game.core.winterlake.HuntGame;
import com.game.core.xmas.HuntScreen;
import com.game.engine.autumn.HuntScene;
import com.game.engine.core.GameEngine;
import com.game.engine.device.Vibration;
import com.game.engine.hunt.Hunt;
import com.game.engine.image.ImageSheet;
import com.game.engine.input.TouchEvent;
import com.game.engine.music.Music;
import com.game.menu.Assets;
import com.game.menu.CreditsMenu;
import com.game.menu.MenuScreen;
import com.game.menu.ShotgunHud;
import com.game.menu.ToggleButton;
import com.game.menu.UpgradeScreen;
import com.game.sprite.Bird;

import java.io.IOException;
import java.io.InputStream;

/**
 * The start: creates the engine, the scene and everything the screens read, then shows the title
 * menu. The static members are what the screens call.
 */
public final class ShootActivity extends Activity {
    public static com.a.a.as.Font font;
    public static com.a.a.as.Font smallFont;
    public static com.a.a.as.Font hudFont;
    public static com.a.a.as.Font reloadFont;
    public static com.a.a.as.Font bigFont;
    public static Music menuMusic;
    public static Music shootMusic;
    /**
     * How far the screens keep in from the left and right edges, and from the top and bottom.
     */
    public static int marginX = 10;
    public static int marginY = 10;
    /**
     * Set at the very start of onCreate; openUrl, openTextFile, exitGame and the options listener
     * all go through it.
     */
    private static ShootActivity instance;
    private static Scene scene;
    private static MenuScreen menuScreen;
    private static com.game.core.menuscene.MenuScene options;
    private static ToggleButton musicToggle;
    private static ToggleButton soundToggle;
    private static ToggleButton vibrateToggle;
    private static ToggleButton sideToggle;
    private static ToggleButton detailToggle;
    private GameEngine engine;
    private HuntScene huntOne;
    private HuntGame huntTwo;
    private HuntScreen huntThree;

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // Stored before anything else, so any static helper called during the setup below already
        // finds the activity.
        ShootActivity.instance = this;
        final Camera camera = new Camera(0.0f, 0.0f, 800.0f, 480.0f);
        this.engine = new GameEngine(this, camera);
        // Stats are initialised with this context and loaded before the options and hunts are
        // built, so later readers of PlayerStats see the saved player.
        PlayerStats.init(this);
        PlayerStats.loadPlayer();
        MusicController.setVibration(new Vibration(this));
        // Resources load before the hunts, menu screen and options are made, since the option
        // toggles below are built on Assets.buttonFont.
        this.loadResources();
        this.huntOne = new HuntScene();
        this.huntTwo = new HuntGame();
        this.huntThree = new HuntScreen();

        ShootActivity.scene = new Scene();
        // Registered on the one scene, so the music fade keeps running whichever screen is shown
        // on it.
        ShootActivity.scene.registerUpdateHandler(MusicController.fadeUpdater);
        ShootActivity.scene.attachChild(new AmbientSounds());
        // A tap that no menu or touch area took is a shot.
        ShootActivity.scene.setOnSceneTouchListener(new Scene.TouchListener() {
            @Override
            public boolean onSceneTouchEvent(final com.a.a.ad.Scene pScene, final TouchEvent pEvent) {
                // Only the down phase fires, so one tap gives one shot rather than one for each
                // phase of the touch.
                if (pEvent.isDown()) {
                    ShootGame.onTap(pEvent);
                }
                // Returns true for every event, down or not, so the scene counts each touch that
                // reaches here as handled.
                return true;
            }
        });
        ShootActivity.menuScreen = new MenuScreen(ShootActivity.scene, camera, ShootActivity.marginX, ShootActivity.marginY);
        this.createOptions(camera);
        // The first hunt is set at start, so ShootGame has a hunt and scene before the player
        // picks one.
        ShootGame.setHunt(this.huntOne, ShootActivity.scene);

        // The scene is set before the view is shown and the engine started; the menu renders last,
        // once all of it exists.
        this.engine.setScene(ShootActivity.scene);
        this.setContentView(this.engine.getView());
        this.engine.start();
        ShootActivity.menuScreen.render();
    }

    private void loadResources() {
        ShootActivity.font = new com.a.a.as.Font(32.0f);
        ShootActivity.smallFont = new com.a.a.as.Font(20.0f);
        ShootActivity.hudFont = new com.a.a.as.Font(28.0f);
        ShootActivity.reloadFont = new com.a.a.as.Font(40.0f);
        ShootActivity.bigFont = new com.a.a.as.Font(48.0f);

        // All these UI regions share this one 1024 by 1024 sheet, each at a fixed x,y in it:
        // button.png at y 0 and hiscore.png at y 64 leave button.png at most 64 pixels tall, and
        // pause.png at x 400 keeps button.png within 400 pixels wide.
        final ImageSheet ui = new ImageSheet(1024, 1024, com.a.a.at.TextureOptions.b);
        Assets.buttonFont = com.a.a.av.TextureRegionFactory.createFromAsset(ui, this, "shared/gfx/ui/button.png", 0, 0);
        Assets.hiScoreFont = com.a.a.av.TextureRegionFactory.createFromAsset(ui, this, "shared/gfx/ui/hiscore.png", 0, 64);
        Assets.labelFont = com.a.a.av.TextureRegionFactory.createFromAsset(ui, this, "shared/gfx/ui/label.png", 0, 184);
        Assets.cardTexture = com.a.a.av.TextureRegionFactory.createFromAsset(ui, this, "shared/gfx/ui/card.png", 0, 232);
        Assets.arrowTexture = com.a.a.av.TextureRegionFactory.createFromAsset(ui, this, "shared/gfx/ui/arrow.png", 0, 304);
        Assets.iconTexture = com.a.a.av.TextureRegionFactory.createFromAsset(ui, this, "shared/gfx/ui/icon.png", 0, 336);
        Assets.panelTexture = com.a.a.av.TextureRegionFactory.createFromAsset(ui, this, "shared/gfx/ui/panel.png", 0, 400);
        Assets.leftPlaqueTexture = com.a.a.av.TextureRegionFactory.createFromAsset(ui, this, "shared/gfx/ui/plaque_left.png", 0, 464);
        Assets.rightPlaqueTexture = com.a.a.av.TextureRegionFactory.createFromAsset(ui, this, "shared/gfx/ui/plaque_right.png", 0, 512);
        Assets.toggleButtonTexture = com.game.core.region.TextureRegionFactory.createFromAsset(ui, this, "shared/gfx/ui/toggle.png", 0, 560);
        Assets.statusFont = com.a.a.av.TextureRegionFactory.createFromAsset(ui, this, "shared/gfx/ui/pause.png", 400, 0);
        Assets.toggleIconTexture = com.a.a.av.TextureRegionFactory.createFromAsset(ui, this, "shared/gfx/ui/toggle_icon.png", 0, 624);
        Assets.flashTexture = com.a.a.av.TextureRegionFactory.createFromAsset(ui, this, "shared/gfx/fx/flash.png", 0, 656);
        Assets.shotTexture = com.a.a.av.TextureRegionFactory.createFromAsset(ui, this, "shared/gfx/fx/shot.png", 0, 784);
        // Loaded once, after every region above has been placed on it.
        this.engine.getTextureManager().load(ui);

        // Each of these loaders gets its own fresh 1024 by 1024 sheet; Bird loads here, before the
        // hunts are created in onCreate.
        Bird.loadAssets(this, this.engine, new ImageSheet(1024, 1024, com.a.a.at.TextureOptions.b));
        LeafEffect.load(this, this.engine, new ImageSheet(1024, 1024, com.a.a.at.TextureOptions.b));
        SnowEffect.load(this, this.engine, new ImageSheet(1024, 1024, com.a.a.at.TextureOptions.b));
        ShotgunHud.loadAssets(this, this.engine, new ImageSheet(1024, 1024, com.a.a.at.TextureOptions.b));
        UpgradeScreen.loadAssets(this, this.engine, new ImageSheet(1024, 1024, com.a.a.at.TextureOptions.b));
        MenuScreen.loadTextures(this, this.engine, new ImageSheet(1024, 1024, com.a.a.at.TextureOptions.b));
        CreditsMenu.loadAssets(this, this.engine);
        AmbientSounds.loadSounds(this, this.engine);
        // A failing file is printed and the rest of the block skipped: a failure at click.ogg
        // leaves all five sounds and music unset by this call, and loading goes on.
        try {
            Assets.clickSound = com.a.a.k.SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), this, "shared/sound/ui/click.ogg");
            Assets.lockSound = com.a.a.k.SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), this, "shared/sound/ui/lock.ogg");
            Assets.transitionSound = com.a.a.k.SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), this, "shared/sound/ui/transition.ogg");
            ShootActivity.menuMusic = com.a.a.j.MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), this, "shared/music/menu.ogg");
            ShootActivity.shootMusic = com.a.a.j.MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), this, "shared/music/shoot.ogg");
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The options screen: one toggle per setting, set from PlayerStats when opened.
     */
    private void createOptions(final Camera pCamera) {
        ShootActivity.options = new com.game.core.menuscene.MenuScene(pCamera);
        // Each toggle is given its on text, then its off text.
        ShootActivity.musicToggle = new ToggleButton(Assets.buttonFont, "Music: On", "Music: Off", com.a.a.be.HorizontalAlign.LEFT);
        ShootActivity.soundToggle = new ToggleButton(Assets.buttonFont, "Sound: On", "Sound: Off", com.a.a.be.HorizontalAlign.LEFT);
        ShootActivity.vibrateToggle = new ToggleButton(Assets.buttonFont, "Vibration: On", "Vibration: Off", com.a.a.be.HorizontalAlign.LEFT);
        // On means left: its isOn value is stored as the ammo-left-side setting.
        ShootActivity.sideToggle = new ToggleButton(Assets.buttonFont, "Shells: Left", "Shells: Right", com.a.a.be.HorizontalAlign.LEFT);
        ShootActivity.detailToggle = new ToggleButton(Assets.buttonFont, "Effects: High", "Effects: Low", com.a.a.be.HorizontalAlign.LEFT);
        // The array order is the screen order: toggle i sits at y = 40 + 85i, so the fifth one,
        // index 4, is at 380.
        final ToggleButton[] toggles = { ShootActivity.musicToggle, ShootActivity.soundToggle, ShootActivity.vibrateToggle, ShootActivity.sideToggle, ShootActivity.detailToggle };
        for (int index = 0; index < toggles.length; index++) {
            toggles[index].setPosition(250.0f, 40.0f + index * 85.0f);
            ShootActivity.options.addMenuItem(toggles[index]);
        }
        ShootActivity.options.setOnItemClickListener(new com.game.core.menuscene.MenuScene.OnItemClickListener() {
            @Override
            public boolean onItemClicked(final com.game.core.item.MenuItem pMenuItem) {
                MusicController.playEffect(Assets.clickSound);
                ((ToggleButton) pMenuItem).toggle();
                // Every setting is written back after any click, not only the toggled one, so
                // PlayerStats always matches all five toggles.
                PlayerStats.setMusicEnabled(ShootActivity.musicToggle.isOn());
                PlayerStats.setSoundEnabled(ShootActivity.soundToggle.isOn());
                PlayerStats.setVibrateEnabled(ShootActivity.vibrateToggle.isOn());
                PlayerStats.setAmmoLeftSide(ShootActivity.sideToggle.isOn());
                // Detail is stored as 1 for high effects and 0 for low, and read back as on when
                // above zero.
                PlayerStats.detail = ShootActivity.detailToggle.isOn() ? 1 : 0;
                // The first two hunts' effects follow the new detail at once.
                ShootActivity.instance.huntOne.setEffectsEnabled(PlayerStats.detail > 0);
                ShootActivity.instance.huntTwo.setEffectsEnabled(PlayerStats.detail > 0);
                return true;
            }
        });
    }

    public static void openOptions() {
        // Refreshed from PlayerStats each time the screen opens, so the toggles show the stored
        // settings rather than their last state.
        ShootActivity.musicToggle.setOn(PlayerStats.isMusicEnabled());
        ShootActivity.soundToggle.setOn(PlayerStats.isSoundEnabled());
        ShootActivity.vibrateToggle.setOn(PlayerStats.isVibrateEnabled());
        ShootActivity.sideToggle.setOn(PlayerStats.isAmmoLeftSide());
        ShootActivity.detailToggle.setOn(PlayerStats.detail > 0);
        ShootActivity.scene.setChildScene(ShootActivity.options, false, false, true);
    }

    public static void closeOptions() {
        // Saves the player once as the options close, then clears the child scene and renders the
        // menu again.
        PlayerStats.savePlayer();
        ShootActivity.scene.clearChildScene();
        ShootActivity.menuScreen.render();
    }

    public static void hideCredits() {
        ShootActivity.menuScreen.render();
    }

    public static void openUrl(final String pUrl) {
        ShootActivity.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pUrl)));
    }

    public static void openTextFile(final String pPath) {
        try {
            final InputStream stream = ShootActivity.instance.getAssets().open(pPath);
            // The buffer is sized by available() and filled by one read, then decoded as UTF-8 for
            // the dialog.
            final byte[] text = new byte[stream.available()];
            stream.read(text);
            stream.close();
            new AlertDialog.Builder(ShootActivity.instance).setMessage(new String(text, "UTF-8")).show();
        } catch (final IOException e) {
            // A missing or unreadable file shows no dialog; the error is only printed.
            e.printStackTrace();
        }
    }

    public static void vibrate(final int pMilliseconds) {
        MusicController.vibrate(pMilliseconds);
    }

    public static void exitGame() {
        // Finishing the activity leads to onDestroy, which stops the engine and pauses the music.
        ShootActivity.instance.finish();
    }

    public static ShootActivity getActivity() {
        return ShootActivity.instance;
    }

    public GameEngine getEngine() {
        return this.engine;
    }

    public HuntScene getHuntOne() {
        return this.huntOne;
    }

    public HuntGame getHuntTwo() {
        return this.huntTwo;
    }

    public HuntScreen getHuntThree() {
        return this.huntThree;
    }

    /**
     * Loads the hunt's art and hands its ambient flags to the ambient sounds; a load that the hunt
     * select screen waits for then ends.
     */
    public void loadHunt(final Hunt pHunt) {
        // Each call makes fresh sheets: 1024 by 1024 for the foreground, 1024 by 512 for the
        // background.
        final ImageSheet foreground = new ImageSheet(1024, 1024, com.a.a.at.TextureOptions.b);
        final ImageSheet background = new ImageSheet(1024, 512, com.a.a.at.TextureOptions.b);
        // Hunts are matched by identity; a hunt that is neither the first nor the second loads as
        // the third.
        if (pHunt == this.huntOne) {
            this.huntOne.loadAssets(this, this.engine, foreground, background);
        } else if (pHunt == this.huntTwo) {
            this.huntTwo.loadAssets(this, this.engine, foreground, background);
        } else {
            this.huntThree.loadAssets(this, this.engine, foreground, background);
        }
        // The ambient flags follow the art load, and only then does the hunt select menu hide its
        // loading display.
        AmbientSounds.setFlags(pHunt.environmentFlags);
        MenuScreen.getHuntSelectMenu().hideLoading();
    }

    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
        if (pKeyCode == KeyEvent.KEYCODE_BACK) {
            // Back always ends here, handed to the menu screen's processPending and consumed, so
            // it never reaches the default handling.
            ShootActivity.menuScreen.processPending();
            return true;
        }
        return super.onKeyDown(pKeyCode, pEvent);
    }

    @Override
    protected void onDestroy() {
        // The engine stops and the music pauses before the activity itself is destroyed.
        this.engine.stop();
        MusicController.pauseMusic();
        super.onDestroy();
    }
}
