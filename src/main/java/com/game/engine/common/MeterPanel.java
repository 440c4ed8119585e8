package com.game.engine.common;

/**
 * The HUD group that holds the streak meter; ShootGame moves it with the hunt's view. It also
 * keeps the round's time limit factor.
 */
public final class MeterPanel extends com.a.a.v.a {
    private static float timeLimit;

    public MeterPanel() {
    }

    public static void setTimeLimit(final float pTimeLimit) {
        MeterPanel.timeLimit = pTimeLimit;
    }
}
