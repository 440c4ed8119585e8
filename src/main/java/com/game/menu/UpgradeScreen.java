/*
 * Runs the upgrade screen as a group of decorative sprites plus a static MenuScene, uiStage, that
 * holds the row, icon, downgrade, reset and finish buttons and reports clicks to
 * onMenuItemClicked. show slides the group in, installs uiStage as a non-modal child scene and
 * refreshes labels from PlayerStats. Each click changes PlayerStats and refreshes the labels
 * again. hide slides the group out, and when that tween ends onHidden removes the child scene,
 * hides the screen and notifies the owner. loadAssets must run before construction, because the
 * icon buttons read the static icon regions.
 */
package com.game.menu;

import android.content.Context;

import com.melberel.turkeyseason.MusicController;
import com.melberel.turkeyseason.PlayerStats;
import com.melberel.turkeyseason.ShootActivity;
import com.melberel.turkeyseason.ShootGame;

import javax.microedition.khronos.opengles.GL10;

/**
 * Screen for the four upgrade tracks, ids 0 to 3 in the order call, ammo, spread, eye. A click on
 * a track's row or icon buys one level, ids 992 to 995 take one level back, 991 resets all
 * upgrades and 99 closes the screen. Clicks arrive through onMenuItemClicked.
 */
public final class UpgradeScreen extends com.a.a.v.Entity implements com.a.a.af.MenuScene.OnMenuItemClickListener, MenuEvent
{
    private OptionButton ammoDowngradeButton;
    private OptionButton ammoRow;
    private OptionButton eyeDowngradeButton;
    private OptionButton eyeRow;
    private com.a.a.aj.Sprite leftArrow;
    private com.a.a.aj.Sprite leftTitleFlourish;
    private MenuEventListener owner;
    private OptionButton resetButton;
    private OptionButton finishButton;
    private OptionButton spreadDowngradeButton;
    private OptionButton spreadRow;
    /**
     * Static, so each new UpgradeScreen replaces the menu scene held by any earlier instance.
     */
    private static com.a.a.af.MenuScene uiStage;
    /**
     * Last click's target track, 99 for Finish, or 1259 for clicks that must not buy anything. It
     * keeps its value between clicks.
     */
    private int selectedId;
    private com.a.a.ad.Scene scene;
    private com.a.a.b.EntityGroup rootGroup;

    /**
     * Public static flag, set by show and cleared by hide, readable without a reference to the
     * screen.
     */
    public static boolean isShowing = false;
    private com.a.a.x.f.ModifierFinishListener onHidden;
    private com.a.a.x.MoveModifier enterTween;
    private com.a.a.x.MoveModifier exitTween;
    private static com.a.a.av.TextureRegion callIcon;
    private static com.a.a.av.TextureRegion ammoIcon;
    private static com.a.a.av.TextureRegion spreadIcon;
    private static com.a.a.av.TextureRegion eyeIcon;
    private com.a.a.aj.Sprite rightTitleFlourish;
    private TextPanel titleLabel;
    private com.a.a.aj.Sprite topLeftCard;
    private com.a.a.aj.Sprite bottomLeftCard;
    private com.a.a.aj.Sprite topRightCard;
    private com.a.a.aj.Sprite bottomRightCard;
    private com.a.a.aj.Sprite rightArrow;
    private TextPanel availableLabel;
    private com.a.a.x.MoveModifier slideInTween;
    private com.a.a.x.MoveModifier slideOutTween;
    /**
     * Records whether the "Upgrades available" label is slid in, so refreshUpgrades moves it only
     * on a change.
     */
    private boolean availableLabelShown;
    private com.a.a.ak.ChangeableText pointsLabel;
    private IconButton ammoUpgrade;
    private IconButton callUpgrade;
    private IconButton eyeUpgrade;
    private IconButton spreadUpgrade;
    private com.a.a.ak.ChangeableText callLevelLabel;
    private com.a.a.ak.ChangeableText ammoLevelLabel;
    private com.a.a.ak.ChangeableText spreadLevelLabel;
    private com.a.a.ak.ChangeableText eyeLevelLabel;
    private OptionButton callDowngradeButton;
    private OptionButton callRow;
    /**
     * Blocks clicks from the moment Finish is chosen until the next show.
     */
    private boolean isFinished;
    private com.a.a.aj.Sprite rightEmblem;
    private com.a.a.aj.Sprite sideFlourish;

    public UpgradeScreen(MenuEventListener menuEventListener, com.a.a.n.Camera camera)
    {
        availableLabelShown = false;
        isFinished = false;
        owner = menuEventListener;
        titleLabel = new TextPanel(318f, 28f, Assets.buttonFont, "Your Upgrades", com.a.a.be.HorizontalAlign.CENTER);
        titleLabel.setTextColor(Palette.colorMid);
        // Row ids 0 to 3 double as the PlayerStats track index passed to canUpgrade and
        // incrementUpgrade.
        callRow = new OptionButton(0, Assets.hiScoreFont, " ", "  ", com.a.a.be.HorizontalAlign.LEFT, com.a.a.be.HorizontalAlign.LEFT);
        callRow.setPosition(331f, 82f);
        ammoRow = new OptionButton(1, Assets.hiScoreFont, " ", "  ", com.a.a.be.HorizontalAlign.LEFT, com.a.a.be.HorizontalAlign.LEFT);
        ammoRow.setPosition(359f, 172f);
        spreadRow = new OptionButton(2, Assets.hiScoreFont, " ", "  ", com.a.a.be.HorizontalAlign.LEFT, com.a.a.be.HorizontalAlign.LEFT);
        spreadRow.setPosition(317f, 259f);
        eyeRow = new OptionButton(3, Assets.hiScoreFont, " ", "  ", com.a.a.be.HorizontalAlign.LEFT, com.a.a.be.HorizontalAlign.LEFT);
        eyeRow.setPosition(349f, 355f);

        resetButton = new OptionButton(991, Assets.buttonFont, "Reset All", com.a.a.be.HorizontalAlign.RIGHT);
        resetButton.setPosition(-20f, 85f);
        finishButton = new OptionButton(99, Assets.buttonFont, "Finish", com.a.a.be.HorizontalAlign.RIGHT);
        finishButton.setPosition(-20f, 175f);

        leftTitleFlourish = new com.a.a.aj.Sprite(324f, -204f, Assets.cardTexture);
        rightTitleFlourish = new com.a.a.aj.Sprite(607f, -210f, Assets.cardTexture);

        topLeftCard = new com.a.a.aj.Sprite(391f, 74f, Assets.cardTexture);
        topRightCard = new com.a.a.aj.Sprite(556f, 74f, Assets.cardTexture);
        bottomLeftCard = new com.a.a.aj.Sprite(391f, 150f, Assets.cardTexture);
        bottomRightCard = new com.a.a.aj.Sprite(556f, 150f, Assets.cardTexture);

        leftArrow = new com.a.a.aj.Sprite(315f, 40f, Assets.arrowTexture);
        rightArrow = new com.a.a.aj.Sprite(600f, 43f, Assets.arrowTexture);
        // Starts at x -300, off the left edge, which is also where slideInTween begins.
        availableLabel = new TextPanel(-300f, 350f, Assets.hiScoreFont, "Upgrades", "available", com.a.a.be.HorizontalAlign.CENTER, com.a.a.be.HorizontalAlign.CENTER);

        // Slides the "available" label in along x from -300 to -23 + 2 * marginX, with y fixed
        // at 350. With marginX 10 it stops at -3. slideOutTween runs the same path in reverse.
        slideInTween = new com.a.a.x.MoveModifier(0.8f, -300f, -23f + ShootActivity.marginX * 2, 350f, 350f, Palette.getBackOutEase());
        slideOutTween = new com.a.a.x.MoveModifier(0.8f, -23f + ShootActivity.marginX * 2, -300f, 350f, 350f, Palette.getQuadInEase());
        // Child of availableLabel, so the point count slides in and out with it.
        pointsLabel = new com.a.a.ak.ChangeableText(217f, 2f, ShootActivity.bigFont, " ", com.a.a.be.HorizontalAlign.RIGHT, 3);
        pointsLabel.setColor(Palette.colorLight[0], Palette.colorLight[1], Palette.colorLight[2]);
        availableLabel.attachChild(pointsLabel);

        sideFlourish = new com.a.a.aj.Sprite(714f, -22f, Assets.iconTexture);
        rightEmblem = new com.a.a.aj.Sprite(659f, 9f, Assets.panelTexture);
        // Rotates about its own centre instead of its corner.
        rightEmblem.setRotationCenter(rightEmblem.getWidth() / 2f, rightEmblem.getHeight() / 2f);

        // Uses the static icon regions, which are set only by loadAssets.
        callUpgrade = new IconButton(0, callIcon, false);
        callUpgrade.setPosition(678f, 87f);
        ammoUpgrade = new IconButton(1, ammoIcon, false);
        ammoUpgrade.setPosition(688f, 181f);
        spreadUpgrade = new IconButton(2, spreadIcon, false);
        spreadUpgrade.setPosition(675f, 271f);
        eyeUpgrade = new IconButton(3, eyeIcon, false);
        eyeUpgrade.setPosition(675f, 360f);

        callLevelLabel = new com.a.a.ak.ChangeableText(58f, 57f, ShootActivity.smallFont, "", 5);
        callLevelLabel.setColor(Palette.colorLight[0], Palette.colorLight[1], Palette.colorLight[2]);
        ammoLevelLabel = new com.a.a.ak.ChangeableText(58f, 55f, ShootActivity.smallFont, "", 5);
        ammoLevelLabel.setColor(Palette.colorLight[0], Palette.colorLight[1], Palette.colorLight[2]);
        spreadLevelLabel = new com.a.a.ak.ChangeableText(58f, 58f, ShootActivity.smallFont, "", 5);
        spreadLevelLabel.setColor(Palette.colorLight[0], Palette.colorLight[1], Palette.colorLight[2]);
        eyeLevelLabel = new com.a.a.ak.ChangeableText(58f, 57f, ShootActivity.smallFont, "", 5);
        eyeLevelLabel.setColor(Palette.colorLight[0], Palette.colorLight[1], Palette.colorLight[2]);
        // Downgrade id minus 992 gives the track, so 993 undoes an ammo level. Each button sits 90
        // right of and 16 below its icon.
        callDowngradeButton = new OptionButton(992, Assets.labelFont, "", com.a.a.be.HorizontalAlign.CENTER);
        callDowngradeButton.setPosition(callUpgrade.getX() + 90f, callUpgrade.getY() + 16f);
        ammoDowngradeButton = new OptionButton(993, Assets.labelFont, "", com.a.a.be.HorizontalAlign.CENTER);
        ammoDowngradeButton.setPosition(ammoUpgrade.getX() + 90f, ammoUpgrade.getY() + 16f);
        spreadDowngradeButton = new OptionButton(994, Assets.labelFont, "", com.a.a.be.HorizontalAlign.CENTER);
        spreadDowngradeButton.setPosition(spreadUpgrade.getX() + 90f, spreadUpgrade.getY() + 16f);
        eyeDowngradeButton = new OptionButton(995, Assets.labelFont, "", com.a.a.be.HorizontalAlign.CENTER);
        eyeDowngradeButton.setPosition(eyeUpgrade.getX() + 90f, eyeUpgrade.getY() + 16f);
        uiStage = new com.a.a.af.MenuScene(camera);
        rootGroup = new com.a.a.b.EntityGroup();
        rootGroup.attachChild(leftTitleFlourish);
        rootGroup.attachChild(rightTitleFlourish);
        rootGroup.attachChild(topLeftCard);
        rootGroup.attachChild(bottomLeftCard);
        rootGroup.attachChild(topRightCard);
        rootGroup.attachChild(bottomRightCard);
        rootGroup.attachChild(titleLabel);
        rootGroup.attachChild(leftArrow);
        rootGroup.attachChild(rightArrow);
        rootGroup.attachChild(rightEmblem);
        rootGroup.attachChild(sideFlourish);
        rootGroup.attachChild(availableLabel);
        attachChild(rootGroup);
        callUpgrade.attachChild(callLevelLabel);
        ammoUpgrade.attachChild(ammoLevelLabel);
        spreadUpgrade.attachChild(spreadLevelLabel);
        eyeUpgrade.attachChild(eyeLevelLabel);
        uiStage.addMenuItem(callRow);
        uiStage.addMenuItem(ammoRow);
        uiStage.addMenuItem(spreadRow);
        uiStage.addMenuItem(eyeRow);
        uiStage.addMenuItem(resetButton);
        uiStage.addMenuItem(finishButton);
        uiStage.addMenuItem(callUpgrade);
        uiStage.addMenuItem(ammoUpgrade);
        uiStage.addMenuItem(spreadUpgrade);
        uiStage.addMenuItem(eyeUpgrade);
        uiStage.addMenuItem(callDowngradeButton);
        uiStage.addMenuItem(ammoDowngradeButton);
        uiStage.addMenuItem(spreadDowngradeButton);
        uiStage.addMenuItem(eyeDowngradeButton);
        // Called after every item is added, before the click listener is set.
        uiStage.finishSetup();
        uiStage.setOnItemClickListener(this);

        titleLabel.setScale(1.3f);

        // Inside rootGroup, so enterTween and exitTween move the menu items with the rest of the
        // screen.
        rootGroup.attachChild(uiStage);

        // Runs when exitTween ends. scene is set only in show, so hide must never run
        // before the first show.
        onHidden = new com.a.a.x.f.ModifierFinishListener()
        {
            @Override
            public final void onModifierFinished()
            {
                UpgradeScreen.this.scene.clearChildScene();
                UpgradeScreen.this.setVisible(false);
                owner.onEvent(UpgradeScreen.this);
            }
        };
        // Slides the whole group along y from -490 to 0 at a fixed x of -50 - marginX. exitTween
        // runs the same path in reverse and then fires onHidden.
        enterTween = new com.a.a.x.MoveModifier(0.8f, -50 - ShootActivity.marginX, -50 - ShootActivity.marginX, -490f, 0f, Palette.getBackOutEase());
        exitTween = new com.a.a.x.MoveModifier(0.8f, -50 - ShootActivity.marginX, -50 - ShootActivity.marginX, 0f, -490f, onHidden, Palette.getQuadInEase());
    }

    /**
     * Cuts the four upgrade icons into the atlas at the given pixel offsets, then loads the atlas
     * through the engine's texture manager.
     */
    public static void loadAssets(Context context, com.a.a.m.Engine engine, com.a.a.at.TextureAtlas atlas)
    {
        callIcon = com.a.a.av.TextureRegionFactory.createFromAsset(atlas, context, "shared/gfx/ui/icon_upgrade_call.png", 832, 736);
        ammoIcon = com.a.a.av.TextureRegionFactory.createFromAsset(atlas, context, "shared/gfx/ui/icon_upgrade_ammo.png", 736, 736);
        spreadIcon = com.a.a.av.TextureRegionFactory.createFromAsset(atlas, context, "shared/gfx/ui/icon_upgrade_spread.png", 640, 736);
        eyeIcon = com.a.a.av.TextureRegionFactory.createFromAsset(atlas, context, "shared/gfx/ui/icon_upgrade_perception.png", 896, 384);
        engine.getTextureManager().load(atlas);
    }

    /**
     * The iconButton argument is the track's icon button. A buyable track is drawn at alpha 1. A
     * maxed track gets a "MAX - " prefix, darker colours and alpha 0.3.
     */
    private static void updateRow(OptionButton optionButton, com.a.a.ah.SpriteMenuItem iconButton, String title,
                                  String subtitle, boolean canUpgrade)
    {
        if (canUpgrade)
        {
            optionButton.setTitle(title);
            optionButton.setSubtitle(subtitle);
            optionButton.setTitleColor(Palette.colorLight);
            optionButton.setSubtitleColor(Palette.colorMid);
            // Alpha blending is set in both branches so the 1 or 0.3 alpha is actually drawn.
            iconButton.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            iconButton.setAlpha(1f);
        }
        else
        {
            optionButton.setTitle("MAX - " + title);
            optionButton.setSubtitle(subtitle);
            optionButton.setTitleColor(Palette.colorDark);
            optionButton.setSubtitleColor(Palette.colorDeep);
            iconButton.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            iconButton.setAlpha(0.3f);
        }
    }

    /**
     * The label tween starts only when points change between zero and a positive value.
     * availableLabelShown stops each refresh from restarting the slide.
     */
    private void refreshUpgrades()
    {
        if (PlayerStats.getAvailablePoints() > 0)
        {
            if (!availableLabelShown)
            {
                slideInTween.reset();
                availableLabel.clearModifiers();
                availableLabel.registerModifier(slideInTween);
                availableLabelShown = true;
            }
        }
        else if (availableLabelShown)
        {
            slideOutTween.reset();
            availableLabel.clearModifiers();
            availableLabel.registerModifier(slideOutTween);
            availableLabelShown = false;
        }

        // Text comes from PlayerStats on every refresh, so these labels always match the current
        // counts after a buy, refund or reset.
        pointsLabel.changeText(PlayerStats.getAvailablePoints() + "");
        callLevelLabel.changeText(PlayerStats.getCallUpgrades() + "");
        ammoLevelLabel.changeText(PlayerStats.getAmmoUpgrades() + "");
        spreadLevelLabel.changeText(PlayerStats.getSpreadUpgrades() + "");
        eyeLevelLabel.changeText(PlayerStats.getPerceptionUpgrades() + "");

        // Each track is restyled on its own. A maxed track gets a short title, so the Call row
        // reads "MAX - Call".
        if (PlayerStats.canUpgrade(0))
        {
            updateRow(callRow, callUpgrade, "Turkey Call", "Find more turkeys", true);
        }
        else
        {
            updateRow(callRow, callUpgrade, "Call", "Cannot upgrade", false);
        }

        if (PlayerStats.canUpgrade(1))
        {
            updateRow(ammoRow, ammoUpgrade, "Shotgun Ammo", "Reload less often", true);
        }
        else
        {
            updateRow(ammoRow, ammoUpgrade, "Ammo", "Cannot upgrade", false);
        }

        if (PlayerStats.canUpgrade(2))
        {
            updateRow(spreadRow, spreadUpgrade, "Shotgun Spread", "Larger shot area", true);
        }
        else
        {
            updateRow(spreadRow, spreadUpgrade, "Spread", "Cannot Upgrade", false);
        }

        if (PlayerStats.canUpgrade(3))
        {
            updateRow(eyeRow, eyeUpgrade, "Hunter's Eye", "Slow turkeys down", true);
        }
        else
        {
            updateRow(eyeRow, eyeUpgrade, "Eye", "Cannot Upgrade", false);
        }
    }

    /**
     * Clears isFinished so clicks are accepted again, and stores the scene that onHidden later
     * clears.
     */
    public final void show(com.a.a.ad.Scene scene)
    {
        isShowing = true;
        isFinished = false;
        this.scene = scene;
        enterTween.reset();
        // Clearing first stops an unfinished exitTween from moving the group against enterTween.
        rootGroup.clearModifiers();
        rootGroup.registerModifier(enterTween);
        scene.setChildSceneNonModal(uiStage);

        refreshUpgrades();
    }

    @Override
    public final boolean onMenuItemClicked(com.a.a.ah.MenuItem actionButton)
    {
        // Clicks after Finish are ignored while the group slides out.
        if (!isFinished)
        {
            MusicController.playEffect(Assets.clickSound);

            // Ids 992 to 995 match no case here and leave selectedId as it was. The check below
            // then overwrites it.
            switch (actionButton.getID())
            {
                case 0:
                    selectedId = 0;
                    break;
                case 1:
                    selectedId = 1;
                    break;
                case 2:
                    selectedId = 2;
                    break;
                case 3:
                    selectedId = 3;
                    break;
                case 99:
                    selectedId = 99;
                    break;
                case 991:
                    PlayerStats.resetUpgrades();
                    // Reset must not also buy a level for whichever track was selected before.
                    selectedId = 1259;
                    break;
                default:
                    break;
            }

            // 1259 marks a click that must not buy an upgrade
            if (actionButton.getID() > 991 && actionButton.getID() < 996)
            {
                selectedId = 1259;
                PlayerStats.decrementUpgrade(actionButton.getID() - 992);
            }

            // hide already sets isFinished. Setting it again here keeps the guard in place either
            // way.
            if (selectedId == 99)
            {
                hide();
                isFinished = true;
            }
            else
            {
                // A level is bought only with at least one point left and room left on the track.
                // Otherwise the click just refreshes the labels.
                if (selectedId != 1259 && PlayerStats.getAvailablePoints() > 0 &&
                        PlayerStats.canUpgrade(selectedId))
                {
                    PlayerStats.incrementUpgrade(selectedId);
                }

                refreshUpgrades();

                // Runs after any non-Finish click that leaves no points, including a buy that
                // spends the last one.
                if (PlayerStats.getAvailablePoints() <= 0)
                {
                    ShootGame.flashCenter();
                }
            }
        }

        // Always reports the click as not consumed.
        return false;
    }

    /**
     * Flags change first, so clicks stop and isShowing reads false while the 0.8-second exitTween
     * is still running.
     */
    public final void hide()
    {
        isFinished = true;
        isShowing = false;

        // Music is faded only when shootMusic is actually playing.
        if (ShootActivity.shootMusic.isPlaying())
        {
            MusicController.startFadeOut();
        }

        exitTween.reset();
        // Clearing first stops a running enterTween, so only exitTween moves the group and then
        // fires onHidden.
        rootGroup.clearModifiers();
        rootGroup.registerModifier(exitTween);
        MusicController.playEffect(Assets.transitionSound);
    }
}
