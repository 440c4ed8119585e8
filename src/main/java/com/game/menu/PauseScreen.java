package com.game.menu;

import com.game.engine.camera.Camera;
import com.game.engine.scene.Stage;
import com.melberel.turkeyseason.MusicController;
import com.melberel.turkeyseason.ShootGame;

/**
 * The pause menu, the stage's child scene while a hunt is paused: Resume goes on with the hunt,
 * Quit (and Back) leaves it for the hunt select menu.
 */
public final class PauseScreen extends com.game.core.menuscene.MenuScene {
    /**
     * Static so requestQuit can reach it; each new PauseScreen replaces it, and requestQuit needs
     * one to have been made.
     */
    private static ShootGame game;
    private final Stage stage;

    public PauseScreen(final Stage pStage, final Camera pCamera, final ShootGame pGame) {
        super(pCamera);
        PauseScreen.game = pGame;
        this.stage = pStage;

        final OptionButton resumeButton = new OptionButton(0, Assets.buttonFont, "Resume", com.a.a.be.HorizontalAlign.CENTER);
        resumeButton.setScale(0.7f);
        resumeButton.setPosition(270.0f, 170.0f);
        this.addMenuItem(resumeButton);

        final OptionButton quitButton = new OptionButton(1, Assets.buttonFont, "Quit", com.a.a.be.HorizontalAlign.CENTER);
        quitButton.setScale(0.7f);
        quitButton.setPosition(270.0f, 270.0f);
        this.addMenuItem(quitButton);

        this.setOnItemClickListener(new com.game.core.menuscene.MenuScene.OnItemClickListener() {
            @Override
            public boolean onItemClicked(final com.game.core.item.MenuItem pMenuItem) {
                MusicController.playEffect(Assets.clickSound);
                // Runs for both items, so the pause is closed before a quit, as requestQuit
                // expects.
                ShootGame.resumeGame();
                // Id 0 is Resume; any other id quits.
                if (pMenuItem.getId() == 0) {
                    ShootGame.startShooting();
                } else {
                    PauseScreen.requestQuit();
                }
                // The click is handled here.
                return true;
            }
        });
    }

    /**
     * Called once ShootGame.pauseGame has set this as the stage's child scene; a pause from the
     * pause button (pTapped) clicks like a menu item, one from the Back key does not.
     */
    public void open(final boolean pTapped) {
        if (pTapped) {
            MusicController.playEffect(Assets.clickSound);
        }
    }

    public void close() {
        this.stage.clearChildScene();
    }

    /** Leaves the paused hunt for the hunt select menu, once ShootGame.resumeGame has closed this. */
    public static void requestQuit() {
        PauseScreen.game.exitGame();
    }
}
