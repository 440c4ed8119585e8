/*
 * A 310×240 menu item for one hunt, holding a preview image loaded from the hunt's asset folder,
 * name and hi-score labels, two side sprites and two lock icons. refresh() reads the hunt's unlock
 * condition. A locked hunt shows its requirement text and the lock icons, while an unlocked one
 * shows its name and the player's hi score. Selection tilts the item and plays feedback only when
 * it is unlocked, and checkNewlyUnlocked reports a change from locked to unlocked once.
 */
package com.game.menu;

import com.game.engine.hunt.Hunt;
import com.melberel.turkeyseason.MusicController;
import com.melberel.turkeyseason.PlayerStats;
import com.melberel.turkeyseason.ShootActivity;

public final class HuntButton extends com.a.a.ac.Rectangle implements com.a.a.ah.MenuItem
{
    /**
     * Written only by refresh(); HuntSelectMenu reads it to ignore clicks on locked hunts.
     */
    public boolean locked;

    private TextPanel nameLabel;
    private TextPanel scoreLabel;

    /**
     * Set by each refresh that finds the hunt locked, and left set by unlocked refreshes until
     * checkNewlyUnlocked consumes it.
     */
    private boolean hasNewUnlock = false;

    /**
     * Returned by getID() as the menu item id; HuntSelectMenu uses 10, 11 and 12.
     */
    private final int id;

    private Hunt hunt;

    /**
     * Keeps the vibration and lock sound to once per selection; onUnselected clears it.
     */
    private boolean sfxPlayed;

    protected com.a.a.at.TextureAtlas previewAtlas;
    protected com.a.a.av.TextureRegion previewTexture;

    private com.a.a.aj.Sprite preview;
    private com.a.a.aj.Sprite sideLeft;
    private com.a.a.aj.Sprite sideRight;

    private com.a.a.aj.Sprite lockIconTop;
    private com.a.a.aj.Sprite lockIconBottom;

    public HuntButton(int id, Hunt hunt)
    {
        super(310.0f, 240.0f);

        this.hunt = hunt;
        this.id = id;

        this.setAlpha(0.0f);

        this.nameLabel = new TextPanel(0.0f, 0.0f, Assets.buttonFont, hunt.getName(), com.a.a.be.HorizontalAlign.CENTER);
        this.nameLabel.setTextColor(Palette.colorLight);
        this.nameLabel.setScale(0.75f);

        this.scoreLabel = new TextPanel(0.0f, 150.0f, Assets.hiScoreFont, "Hi Score:", "0", com.a.a.be.HorizontalAlign.CENTER, com.a.a.be.HorizontalAlign.CENTER);
        this.scoreLabel.setScale(0.75f);

        // Each button gets its own 256×256 atlas that is loaded immediately, so a button can only
        // be built once the activity and its engine exist.
        this.previewAtlas = new com.a.a.at.TextureAtlas(256, 256, com.a.a.at.TextureOptions.b);
        // The path is the hunt's assetPath with "gfx/ui/preview.png" appended directly, so
        // assetPath must end with a separator.
        this.previewTexture = com.a.a.av.TextureRegionFactory.createFromAsset(this.previewAtlas, ShootActivity.getActivity(), new StringBuilder(String.valueOf(hunt.assetPath)).append("gfx/ui/preview.png").toString(), 0, 0);
        ShootActivity.getActivity().getEngine().getTextureManager().load(this.previewAtlas);

        this.preview = new com.a.a.aj.Sprite(34.0f, 43.0f, this.previewTexture);
        this.preview.setScale(0.9f);

        this.sideLeft = new com.a.a.aj.Sprite(70.0f, 40.0f, Assets.buttonFont);
        // Rotating and scaling about the top-left corner keeps each side sprite anchored at its
        // given point while it turns 90 degrees and halves.
        this.sideLeft.setRotationCenter(0.0f, 0.0f);
        this.sideLeft.setScaleCenter(0.0f, 0.0f);
        this.sideLeft.setRotation(90.0f);
        this.sideLeft.setScale(0.5f);

        this.sideRight = new com.a.a.aj.Sprite(250.0f, 40.0f, Assets.buttonFont);
        this.sideRight.setRotationCenter(0.0f, 0.0f);
        this.sideRight.setScaleCenter(0.0f, 0.0f);
        this.sideRight.setRotation(90.0f);
        this.sideRight.setScale(0.5f);

        this.attachChild(this.preview);
        this.attachChild(this.sideLeft);
        this.attachChild(this.sideRight);
        this.attachChild(this.nameLabel);
        this.attachChild(this.scoreLabel);

        this.lockIconTop = new com.a.a.aj.Sprite(35.0f, 0.0f, Assets.buttonFont);
        this.lockIconBottom = new com.a.a.aj.Sprite(35.0f, 140.0f, Assets.buttonFont);

        this.lockIconTop.setRotationCenter(0.0f, 0.0f);
        // The top icon pivots on its top-left corner and the bottom one on its bottom-left corner,
        // so the opposite ±30° rotations tilt them about their outer corners.
        this.lockIconBottom.setRotationCenter(0.0f, this.lockIconBottom.getHeight());
        this.lockIconTop.setRotation(30.0f);
        this.lockIconBottom.setRotation(-30.0f);
        this.lockIconTop.setScale(0.8f);
        this.lockIconBottom.setScale(0.8f);

        this.attachChild(this.lockIconTop);
        this.attachChild(this.lockIconBottom);

        // Hidden until refresh() finds the hunt locked.
        this.lockIconTop.setVisible(false);
        this.lockIconBottom.setVisible(false);
    }

    @Override
    public int getID()
    {
        return this.id;
    }

    // Returns true once when a hunt that was shown as locked is now available.
    public boolean checkNewlyUnlocked()
    {
        boolean newlyUnlocked = false;

        // Trace: refresh while locked sets the flag; after the condition is met, refresh unlocks
        // the hunt, the first check returns true and clears the flag, and later checks return
        // false.
        if (this.hasNewUnlock && !this.locked)
        {
            this.hasNewUnlock = false;
            newlyUnlocked = true;
        }

        return newlyUnlocked;
    }

    public void refresh()
    {
        if (!hunt.unlockCondition.isUnlocked())
        {
            this.locked = true;
            this.hasNewUnlock = true;
            this.nameLabel.setText("Locked");
            // The requirement text reads "Lv. " + level + " or " + the comma-formatted required hi
            // score, and the sub-text names the hunt in which that score counts.
            this.scoreLabel.setText("Lv. " + hunt.unlockCondition.requiredLevel + " or " + CommaLabel.withCommas(String.valueOf(hunt.unlockCondition.requiredHiScore)));
            this.scoreLabel.setSubText(" in " + hunt.unlockCondition.huntName);

            this.lockIconTop.setVisible(true);
            this.lockIconBottom.setVisible(true);
        }
        else
        {
            this.locked = false;
            this.nameLabel.setText(this.hunt.getName());
            this.lockIconTop.setVisible(false);
            this.lockIconBottom.setVisible(false);

            this.scoreLabel.setText("Hi-Score:");

            this.scoreLabel.setSubText(CommaLabel.withCommas(String.valueOf(PlayerStats.getHiScore(this.hunt))));
        }
    }

    @Override
    public void onSelected()
    {
        // Locked items neither tilt nor give feedback when selected.
        if (!this.locked)
        {
            if (!this.sfxPlayed)
            {
                MusicController.vibrate(40);
                MusicController.playEffect(Assets.lockSound);
                this.sfxPlayed = true;
            }

            this.setRotation(-7.0f);
        }
    }

    @Override
    public void onUnselected()
    {
        if (!this.locked)
        {
            // Only unlocked items reset here, which matches onSelected, the only place that tilts
            // them.
            this.setRotation(0.0f);
            this.sfxPlayed = false;
        }
    }
}
