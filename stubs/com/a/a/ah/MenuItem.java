package com.a.a.ah;

/**
 * Engine stand-in: a menu item. It is a touch area (its {@code contains(x, y)} is the menu's hit
 * test) with an id ({@link #getID()}); the menu scene calls {@link #onSelected()} when a touch
 * selects it and {@link #onUnselected()} when the touch lets it go.
 */
public interface MenuItem extends com.a.a.ad.Scene.TouchArea {
    int getID();

    void onSelected();

    void onUnselected();
}
