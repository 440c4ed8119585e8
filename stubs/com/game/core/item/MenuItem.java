package com.game.core.item;

/**
 * Engine stand-in: the core name of the menu item ({@link com.a.a.ah.MenuItem}); its id is
 * {@link #getId()}.
 */
public interface MenuItem extends com.a.a.ah.MenuItem {
    default int getId() {
        return getID();
    }
}
