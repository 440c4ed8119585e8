/*
 * Shows a one-item "Continue" menu that slides down into view on layer 4 of the scene and slides
 * back up once chosen. show() marks the menu active, restarts the enter move and installs the menu
 * as the scene's child scene. A click starts the exit move and sets transitioning, so clicks are
 * ignored until the move ends. When the exit move finishes, its listener clears the child scene,
 * recenters the button and, for item 0, turns on ShootGame's recovery mode.
 */
package com.game.menu;

import com.melberel.turkeyseason.MusicController;
import com.melberel.turkeyseason.ShootActivity;
import com.melberel.turkeyseason.ShootGame;

public final class ContinueMenu implements  com.a.a.af.MenuScene.OnMenuItemClickListener, MenuEventListener
{
    /**
     * Public and static, so other code can tell whether this menu is showing; show() sets it and a
     * closing click clears it.
     */
    public static boolean menuActive = false;

    private OptionButton continueButton;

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

    public ContinueMenu(com.a.a.ad.Scene scene, com.a.a.n.Camera camera)
    {
        super();

        this.stage = scene;
        this.root = new com.a.a.b.EntityGroup();
        this.stage.getLayer(4).attachChild(this.root);
        this.enterEase = Palette.getBackOutEase();
        this.exitEase = Palette.getQuadInEase();
        this.menu = new com.a.a.af.MenuScene(camera);
        this.root.attachChild(this.menu);

        this.continueButton = new OptionButton(0, Assets.buttonFont, "Continue", com.a.a.be.HorizontalAlign.CENTER);
        this.continueButton.setScale(0.8f);
        // The vertical position is pulled up by ShootActivity.marginY, so a margin of 30 places
        // the button at y 360.
        this.continueButton.setPosition(270.0f, 390 - ShootActivity.marginY);
        this.menu.addMenuItem(this.continueButton);

        this.menu.finishSetup();
        this.menu.setOnItemClickListener(this);

        this.onFinish = new com.a.a.x.f.ModifierFinishListener()
        {
            @Override
            public void onModifierFinished()
            {
                com.a.a.b.Log.log();
                stage.clearChildScene();
                recenterButton();
                transitioning = false;

                // Only item 0 has a follow-up action; any other id just closes the menu.
                switch(selectedId)
                {
                    case 0:
                        ShootGame.setRecoveryMode(true);
                        break;
                }
            }
        };

        // A 0.8-second move of the root from y -520 down to 0, which matches the off-screen start
        // set at the end of the constructor; the exit move runs the other way and fires onFinish.
        this.enterAction = new com.a.a.x.MoveModifier(0.8f, 0.0f, 0.0f, -520.0f, 0.0f, this.enterEase);
        this.exitAction = new com.a.a.x.MoveModifier(0.8f, 0.0f, 0.0f, 0.0f, -520.0f, this.onFinish, this.exitEase);

        this.root.setPosition(0.0f, -520.0f);

    }

    public void show()
    {
        menuActive = true;
        // Dropping the running modifiers first keeps an unfinished move from fighting the
        // restarted enter move.
        this.root.clearModifiers();
        this.enterAction.reset();
        this.root.registerModifier(this.enterAction);
        this.stage.setChildScene(this.menu, false, false, true);
    }

    @Override
    public void onEvent(MenuEvent event)
    {

    }

    @Override
    public boolean onMenuItemClicked(com.a.a.ah.MenuItem item)
    {
        // Clicks during the slide-out are dropped, so the exit move and its follow-up action run
        // only once per close.
        if (!transitioning)
        {
            MusicController.playEffect(Assets.clickSound);

            this.selectedId = item.getID();

            switch (this.selectedId)
            {
                // Item 1 does not close the menu.
                case 1:
                    break;

                // Every id except 1, including 0 for Continue, closes the menu.
                default:
                    ShootGame.instance.hideMessage();
                    menuActive = false;
                    this.root.clearModifiers();
                    this.exitAction.reset();
                    this.root.registerModifier(this.exitAction);
                    this.transitioning = true;
                    MusicController.playEffect(Assets.transitionSound);
                    break;

            }

        }
        // The click is reported as handled even when it was ignored during a transition.
        return true;
    }

    /**
     * Restores the button's x to 270 and keeps its y.
     */
    public void recenterButton()
    {
        this.continueButton.setPosition(270.0f, this.continueButton.getY());
    }
}
