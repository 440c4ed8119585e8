/*
 * Callback for menu events; ContinueMenu, GameOverMenu and HuntSelectMenu implement it with empty
 * bodies.
 */
package com.game.menu;

public abstract interface MenuEventListener
{
    public abstract void onEvent(MenuEvent event);
}
