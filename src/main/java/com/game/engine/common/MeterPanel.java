package com.game.engine.common;

/**
 * The HUD group that holds the streak meter; ShootGame moves it with the hunt's view.
 */
public final class MeterPanel extends com.a.a.v.Entity {
    public MeterPanel() {
    }

    /** Called with the round's time limit factor; the meter shows nothing that depends on it. */
    public static void setTimeLimit(final float pTimeLimit) {
    }
}
