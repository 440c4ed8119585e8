package com.a.a.x.f;

/**
 * Engine stand-in: told once when a modifier has run its whole duration. The other listener names
 * (Modifier.Listener, Tween.Listener, ModifierListener) are sub-interfaces bridging to
 * {@link #onModifierFinished()}.
 */
public interface ModifierFinishListener {
    void onModifierFinished();
}
