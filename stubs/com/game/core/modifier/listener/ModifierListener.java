package com.game.core.modifier.listener;

/**
 * Engine stand-in: the core name of the modifier finish listener
 * ({@link com.a.a.x.f.ModifierFinishListener}).
 */
public interface ModifierListener extends com.a.a.x.f.ModifierFinishListener {
    void onModifierFinished();
}
