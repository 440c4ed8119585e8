package com.game.menu;

/**
 * The tip under the title menu. MenuScreen shows the tip for the player's level a second after
 * the menu comes up and hides it when the menu leaves; a tap hides it and tells MenuScreen, which
 * shows it again a little later.
 */
public final class TipScreen extends com.game.core.entity.Entity implements com.game.core.scene.Scene.TouchListener, MenuEvent {
    /** The tip for level n is the n-th; higher levels get the last one. */
    private static final String[] TIPS = {
        "Tap a turkey to shoot it!",
        "Spend your level points on Upgrades.",
        "Out of shells? Tap the shotgun to reload.",
        "Hit turkeys in a row to build a streak."
    };

    private final MenuScreen menuScreen;
    private final TextPanel tipLabel;

    public TipScreen(final MenuScreen pMenuScreen) {
        this.menuScreen = pMenuScreen;
        this.tipLabel = new TextPanel(170.0f, 400.0f, Assets.buttonFont, "", com.a.a.be.HorizontalAlign.CENTER);
        this.tipLabel.setTextColor(Palette.colorMid);
        this.attachChild(this.tipLabel);
        this.setVisible(false);
    }

    public void showTip(final int pLevel) {
        // pLevel must be at least 1: level 1 gives the first tip, level 4 and above the last.
        this.tipLabel.setText(TIPS[Math.min(pLevel, TIPS.length) - 1]);
        this.setVisible(true);
    }

    public void hideTip() {
        this.setVisible(false);
    }

    @Override
    public boolean onSceneTouchEvent(final com.a.a.ad.Scene pScene, final com.game.engine.input.TouchEvent pEvent) {
        // A hidden tip, or anything but a press, passes the touch on.
        if (!this.isVisible() || !pEvent.isDown()) {
            return false;
        }
        // Hidden before MenuScreen is told, so it can schedule the tip to show again.
        this.setVisible(false);
        this.menuScreen.onEvent(this);
        // A tap on the shown tip is used up here.
        return true;
    }
}
