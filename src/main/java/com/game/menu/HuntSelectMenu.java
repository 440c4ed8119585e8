/*
 * A hunt-selection menu with three HuntButtons (ids 10 to 12) and a Back item (-1) that slides
 * down from y -540 on layer 4. Choosing an unlocked hunt fades the music and, if it differs from
 * ShootGame's current hunt, fades in a black panel with "Loading..." and sets loading. When the
 * exit move ends, onFinish sets the chosen hunt and starts the game straight away, unless loading
 * is set. In that case the child scene and game start wait for hideLoading(), whose fade-out
 * triggers onLoadFinished.
 */
package com.game.menu;

import com.melberel.turkeyseason.MusicController;
import com.melberel.turkeyseason.ShootActivity;
import com.melberel.turkeyseason.ShootGame;

public final class HuntSelectMenu implements  com.a.a.af.MenuScene.OnMenuItemClickListener, MenuEventListener
{
    public static boolean menuActive = false;

    private HuntButton huntOne;
    private HuntButton huntTwo;
    private HuntButton huntThree;

    private int selectedId;

    private boolean transitioning;

    private com.a.a.bg.EaseFunction inEase;
    private com.a.a.bg.EaseFunction outEase;

    private com.game.engine.scene.Stage stage;
    private com.a.a.b.EntityGroup root;
    private com.a.a.af.MenuScene menu;
    private com.a.a.x.f.ModifierFinishListener onFinish;
    private com.a.a.x.MoveModifier enterAction;
    private com.a.a.x.MoveModifier exitAction;

    private MenuScreen mainMenu;

    private com.a.a.ac.Rectangle panel;

    private TextPanel loadingLabel;
    private TextPanel titleLabel;

    /**
     * While true, onFinish leaves the child scene in place and does not start the game;
     * onLoadFinished clears it.
     */
    private boolean loading = false;

    private com.a.a.x.FadeInModifier openAction;
    private com.a.a.x.FadeOutModifier closeAction;

    public HuntSelectMenu(com.game.engine.scene.Stage scene, com.a.a.n.Camera camera, MenuScreen screenManager, float offsetX, float offsetY)
    {
        super();

        this.stage = scene;
        this.mainMenu = screenManager;
        this.root = new com.a.a.b.EntityGroup();
        this.stage.getLayer(4).attachChild(this.root);
        this.inEase = Palette.getBackOutEase();
        this.outEase = Palette.getQuadInEase();
        this.menu = new com.a.a.af.MenuScene(camera);

        // An 800×1020 black cover for loading, hidden until showLoading.
        this.panel = new com.a.a.ac.Rectangle(800.0f, 1020.0f);
        this.panel.setVisible(false);
        this.panel.setColor(0.0f, 0.0f, 0.0f);
        this.panel.setAlpha(1.0f);

        this.root.attachChild(this.menu);

        this.huntOne = new HuntButton(10, ShootActivity.getActivity().getHuntOne());
        this.huntOne.setPosition(30.0f, 150.0f);
        this.menu.addMenuItem(huntOne);

        this.huntTwo = new HuntButton(11, ShootActivity.getActivity().getHuntTwo());
        this.huntTwo.setPosition(257.0f, 150.0f);

        this.menu.addMenuItem(this.huntTwo);

        this.huntThree = new HuntButton(12, ShootActivity.getActivity().getHuntThree());
        this.huntThree.setPosition(484.0f, 150.0f);
        this.menu.addMenuItem(this.huntThree);

        OptionButton back = new OptionButton(-1, Assets.buttonFont, "Back", com.a.a.be.HorizontalAlign.RIGHT);
        back.setScale(0.7f);
        back.setPosition(-60.0f + offsetX, 50.0f + offsetY);
        this.menu.addMenuItem(back);

        loadingLabel = new TextPanel(256.0f, 688.0f, Assets.buttonFont, "Loading...", com.a.a.be.HorizontalAlign.CENTER);

        this.menu.attachChild(this.panel);

        // Attached to the root rather than the menu, so the title slides with the menu without
        // being one of its items.
        titleLabel = new TextPanel(260.0f, 30.0f + offsetY, Assets.buttonFont, "Choose Your Hunt", com.a.a.be.HorizontalAlign.CENTER);
        this.root.attachChild(titleLabel);

        this.menu.attachChild(loadingLabel);
        this.loadingLabel.setVisible(false);
        this.menu.finishSetup();
        this.menu.setOnItemClickListener(this);

        this.onFinish = new com.a.a.x.f.ModifierFinishListener()
        {
            @Override
            public void onModifierFinished()
            {
                com.a.a.b.Log.log();

                if (!loading)
                {
                    stage.clearChildScene();
                }

                transitioning = false;

                switch (selectedId)
                {
                    case -1:
                        mainMenu.render();
                        // Back returns before the startGame call below; loading is always false on
                        // this path because the click handler cleared it.
                        return;

                    case 10:
                        // The chosen hunt is set on both paths; only the game start is deferred
                        // while loading.
                        ShootGame.setHunt(ShootActivity.getActivity().getHuntOne(), stage);
                        break;

                    case 11:
                        ShootGame.setHunt(ShootActivity.getActivity().getHuntTwo(), stage);
                        break;

                    case 12:
                        ShootGame.setHunt(ShootActivity.getActivity().getHuntThree(), stage);
                        break;
                }

                // While a new hunt loads, the play screen is shown once loading has finished.
                if (!loading)
                {
                    mainMenu.getShootGame().startGame();
                }
            }
        };

        // Runs when the panel has faded out after hideLoading; it starts the game, then hides the
        // panel and clears the child scene.
        com.a.a.x.f.ModifierFinishListener onLoadFinished = new com.a.a.x.f.ModifierFinishListener()
        {
            @Override
            public void onModifierFinished()
            {
                mainMenu.getShootGame().startGame();
                panel.setVisible(false);
                stage.clearChildScene();
                loading = false;
            }
        };

        // Slides 540 rather than the 520 used by the other menus, and matches the root's start
        // position below.
        this.enterAction = new com.a.a.x.MoveModifier(0.8f, 0.0f, 0.0f, -540.0f, 0.0f, this.inEase);
        this.exitAction = new com.a.a.x.MoveModifier(0.8f, 0.0f, 0.0f, 0.0f, -540.0f, this.onFinish, this.outEase);
        openAction = new com.a.a.x.FadeInModifier(0.8f);
        closeAction = new com.a.a.x.FadeOutModifier(0.8f, onLoadFinished);

        this.root.setPosition(0.0f, -540.0f);
    }

    public void refreshHunts()
    {
        this.huntOne.refresh();
        this.huntTwo.refresh();
        this.huntThree.refresh();
    }

    public void show()
    {
        // Refreshing first keeps the lock state and hi scores current each time the menu opens.
        this.refreshHunts();
        MusicController.playMenuMusic();

        this.selectedId = -1;
        menuActive = true;
        this.root.clearModifiers();
        this.enterAction.reset();
        this.root.registerModifier(this.enterAction);
        this.stage.setChildScene(this.menu, false, false, true);
    }

    @Override
    public void onEvent(MenuEvent event)
    {

    }

    /**
     * Starts the slide-out and blocks clicks until onFinish clears transitioning.
     */
    public void hide()
    {
        menuActive = false;
        this.root.clearModifiers();
        this.exitAction.reset();
        this.root.registerModifier(this.exitAction);
        this.transitioning = true;
        MusicController.playEffect(Assets.transitionSound);
    }

    public String getNewlyUnlockedHuntName()
    {
        // Refreshes first so each button's new-unlock flag is up to date.
        this.refreshHunts();
        String name = "";

        // Only hunts two and three are checked, and the else-if reports one per call: if both
        // unlock together, hunt two is returned now and hunt three on the next call, since its
        // flag stays set. Returns "" when neither is new.
        if (this.huntTwo.checkNewlyUnlocked())
        {
            name = ShootActivity.getActivity().getHuntTwo().getName();
        }
        else if (this.huntThree.checkNewlyUnlocked())
        {
            name = ShootActivity.getActivity().getHuntThree().getName();
        }

        return name;
    }

    public void hideLoading()
    {
        // Does nothing unless a load was started, so an extra call cannot fade the panel or start
        // the game.
        if (loading)
        {
            loadingLabel.setVisible(false);
            panel.clearModifiers();
            closeAction.reset();
            panel.registerModifier(closeAction);
        }
    }

    private void showLoading()
    {
        loadingLabel.setVisible(true);
        panel.setVisible(true);
        loading = true;
        // The fade restarts and replaces any fade still running on the panel.
        openAction.reset();
        panel.clearModifiers();
        panel.registerModifier(openAction);
    }

    @Override
    public boolean onMenuItemClicked(com.a.a.ah.MenuItem item)
    {
        if (!transitioning)
        {
            if (item instanceof HuntButton)
            {
                // Locked hunts return before the sound or selection, so clicking one does nothing.
                if (((HuntButton)item).locked)
                {
                    return true;
                }
            }

            MusicController.playEffect(Assets.clickSound);

            this.selectedId = item.getID();

            if (selectedId == 10 || selectedId == 11 || selectedId == 12)
            {
                MusicController.startFadeOut();
            }

            // Loading is shown only when the chosen hunt differs from the current one; picking the
            // current hunt again skips the panel, and the game starts as soon as the slide-out
            // ends.
            if (selectedId == 10 && !ShootGame.getHunt().equals(ShootActivity.getActivity().getHuntOne()))
            {
                showLoading();
            }
            else if (selectedId == 11 && !ShootGame.getHunt().equals(ShootActivity.getActivity().getHuntTwo()))
            {
                showLoading();
            }
            else if (selectedId == 12 && !ShootGame.getHunt().equals(ShootActivity.getActivity().getHuntThree()))
            {
                showLoading();
            }
            else
            {
                loading = false;
            }

            // Every id in this menu is below 100, so each accepted click closes it.
            if (this.selectedId < 100)
            {
                this.hide();
            }
        }

        return true;
    }
}
