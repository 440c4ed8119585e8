package com.game.engine.device;

import android.content.Context;
import android.os.Vibrator;

/**
 * Engine stand-in: vibrates the device through Android's Vibrator service.
 */
public final class Vibration {
    private final Vibrator vibrator;

    public Vibration(final Context pContext) {
        this.vibrator = (Vibrator) pContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void vibrate(final int pMilliseconds) {
        this.vibrator.vibrate(pMilliseconds);
    }
}
