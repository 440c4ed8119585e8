package com.game.engine.tween;

/**
 * Engine stand-in: holds the tween finish listener, the tween name of
 * {@link com.a.a.x.f.ModifierFinishListener}.
 */
public final class Tween {
    /** Told once when the tween ends. */
    public interface Listener extends com.a.a.x.f.ModifierFinishListener {
        void onFinished();

        @Override
        default void onModifierFinished() {
            onFinished();
        }
    }
}
