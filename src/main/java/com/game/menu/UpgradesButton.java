/*
 * An OptionButton with id 128 titled "Upgrades" that carries a level label 50 units above its
 * origin. The label starts as a single space and shows "Level: N" only after updateLevel() reads
 * the player's level.
 */
package com.game.menu;

import com.melberel.turkeyseason.PlayerStats;

public final class UpgradesButton extends OptionButton
{
    private TextPanel levelLabel;

    public UpgradesButton()
    {
        super(128, Assets.buttonFont, "Upgrades", com.a.a.be.HorizontalAlign.LEFT);
        this.setTitleColor(Palette.colorLight);

        this.levelLabel = new TextPanel(25.0f, -50.0f, Assets.buttonFont, " ", com.a.a.be.HorizontalAlign.LEFT);
        this.levelLabel.setTextColor(Palette.colorMid);
        this.attachChild(this.levelLabel);
    }

    public void updateLevel()
    {
        // Reads the level each time it is called, so the caller must call it again after the level
        // changes.
        this.levelLabel.setText("Level: " + PlayerStats.getLevel());
    }
}
