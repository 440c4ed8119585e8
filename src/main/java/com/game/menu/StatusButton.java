package com.game.menu;

import com.melberel.turkeyseason.ShootActivity;
import com.melberel.turkeyseason.ShootGame;

/**
 * The pause button shown during a hunt: a tap on it, while it is shown, pauses the game.
 */
public final class StatusButton extends com.a.a.aj.Sprite {
    public StatusButton() {
        super(10.0f + ShootActivity.marginX, 10.0f + ShootActivity.marginY, Assets.statusFont);
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        // While hidden it takes no taps, so they fall through to a shot.
        return this.isVisible() && super.contains(pX, pY);
    }

    @Override
    public boolean onAreaTouched(final com.a.a.ao.TouchEvent pEvent) {
        if (pEvent.isDown()) {
            // true marks this as the pause button, so PauseScreen.open plays the click.
            ShootGame.pauseGame(true);
        }
        // Takes every event it gets, so a tap on it is never also a shot.
        return true;
    }
}
