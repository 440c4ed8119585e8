/*
 * A game-over menu with Play Again (0), Select Hunt (1) and Main Menu (-1) that slides down from y
 * -520 on layer 4 and back up when an option is picked. A click records the id, starts the exit
 * move and sets transitioning. The exit move's listener then clears the child scene, recenters the
 * buttons and acts on the id: it restarts the game, opens hunt selection or renders the main menu.
 * This class only ever sets the shared interstitialReady flag to true, which it does after each
 * close.
 */
package com.game.menu;

import com.melberel.turkeyseason.MusicController;
import com.melberel.turkeyseason.ShootGame;

public final class GameOverMenu implements  com.a.a.af.MenuScene.OnMenuItemClickListener, MenuEventListener
{
    public static boolean menuActive = false;
    /**
     * Public and static; when false, a closing click leaves ShootGame's message shown.
     */
    public static boolean interstitialReady = true;

    private OptionButton playAgainButton;
    private OptionButton selectHuntButton;
    private OptionButton mainMenuButton;

    private MenuScreen mainMenu;
    private int selectedId;

    private boolean transitioning;

    private com.a.a.bg.EaseFunction enterEase;
    private com.a.a.bg.EaseFunction exitEase;

    private com.a.a.ad.Scene stage;
    private com.a.a.b.EntityGroup root;
    private com.a.a.af.MenuScene menu;
    private com.a.a.x.f.ModifierFinishListener onFinish;
    private com.a.a.x.MoveModifier enterAction;
    private com.a.a.x.MoveModifier exitAction;

    public GameOverMenu(com.a.a.ad.Scene scene, com.a.a.n.Camera camera, MenuScreen screenManager)
    {
        super();

        this.stage = scene;
        this.mainMenu = screenManager;
        this.root = new com.a.a.b.EntityGroup();
        this.stage.getLayer(4).attachChild(this.root);
        this.enterEase = Palette.getBackOutEase();
        this.exitEase = Palette.getQuadInEase();
        this.menu = new com.a.a.af.MenuScene(camera);
        this.root.attachChild(this.menu);

        this.playAgainButton = new OptionButton(0, Assets.buttonFont, "Play Again", com.a.a.be.HorizontalAlign.CENTER);
        this.playAgainButton.setScale(0.7f);
        this.playAgainButton.setPosition(270.0f, 170.0f);
        this.menu.addMenuItem(this.playAgainButton);

        this.selectHuntButton = new OptionButton(1, Assets.buttonFont, "Select Hunt", com.a.a.be.HorizontalAlign.CENTER);
        this.selectHuntButton.setScale(0.7f);
        this.selectHuntButton.setPosition(270.0f, 270.0f);
        this.menu.addMenuItem(this.selectHuntButton);

        this.mainMenuButton = new OptionButton(-1, Assets.buttonFont, "Main Menu", com.a.a.be.HorizontalAlign.CENTER);
        this.mainMenuButton.setScale(0.7f);
        this.mainMenuButton.setPosition(270.0f, 370.0f);
        this.menu.addMenuItem(this.mainMenuButton);

        this.menu.finishSetup();
        this.menu.setOnItemClickListener(this);

        this.onFinish = new com.a.a.x.f.ModifierFinishListener()
        {
            @Override
            public void onModifierFinished()
            {
                com.a.a.b.Log.log();
                stage.clearChildScene();
                resetPositions();
                transitioning = false;

                // Runs after the scene is cleared and the buttons are recentered, so the next
                // screen starts from a clean state.
                switch(selectedId)
                {
                    case -1:
                        mainMenu.render();
                        break;

                    case 1:
                        MenuScreen.getHuntSelectMenu().show();
                        break;

                    case 0:
                        mainMenu.getShootGame().startGame();
                        break;
                }

                // Set after every close, whichever option was chosen.
                interstitialReady = true;

            }
        };

        // A 0.8-second slide from y -520 to 0, matching the root's start position; the exit move
        // reverses it and triggers onFinish.
        this.enterAction = new com.a.a.x.MoveModifier(0.8f, 0.0f, 0.0f, -520.0f, 0.0f, this.enterEase);
        this.exitAction = new com.a.a.x.MoveModifier(0.8f, 0.0f, 0.0f, 0.0f, -520.0f, this.onFinish, this.exitEase);

        this.root.setPosition(0.0f, -520.0f);

    }

    public void show()
    {
        // Clears the previous choice; a click always overwrites it before the exit move can
        // finish.
        this.selectedId = -1;
        menuActive = true;
        this.root.clearModifiers();
        this.enterAction.reset();
        this.root.registerModifier(this.enterAction);
        this.stage.setChildScene(this.menu, false, false, true);
    }

    /**
     * Moves all three buttons to the same x and keeps their rows; resetPositions later puts them
     * back at 270.
     */
    public void setOffset(float xo)
    {
        this.playAgainButton.setPosition(xo, this.playAgainButton.getY());
        this.selectHuntButton.setPosition(xo, this.selectHuntButton.getY());
        this.mainMenuButton.setPosition(xo, this.mainMenuButton.getY());
    }

    @Override
    public void onEvent(MenuEvent event)
    {

    }

    @Override
    public boolean onMenuItemClicked(com.a.a.ah.MenuItem item)
    {
        if (!transitioning)
        {
            MusicController.playEffect(Assets.clickSound);

            this.selectedId = item.getID();

            switch (this.selectedId)
            {
                // Every id closes the menu, so each accepted click leads to one onFinish dispatch.
                default:

                    if (interstitialReady)
                    {
                        ShootGame.instance.hideMessage();
                    }

                    menuActive = false;
                    // Dropping the running modifiers first keeps a half-done enter move from
                    // competing with the exit move.
                    this.root.clearModifiers();
                    this.exitAction.reset();
                    this.root.registerModifier(this.exitAction);
                    this.transitioning = true;
                    MusicController.playEffect(Assets.transitionSound);
                    break;

            }

        }
        // Reports the click as handled even when it is ignored mid-transition.
        return true;
    }

    public void resetPositions()
    {
        this.playAgainButton.setPosition(270.0f, this.playAgainButton.getY());
        this.selectHuntButton.setPosition(270.0f, this.selectHuntButton.getY());
        this.mainMenuButton.setPosition(270.0f, this.mainMenuButton.getY());
    }
}
