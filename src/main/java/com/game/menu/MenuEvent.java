/*
 * Marker type with no members, passed to MenuEventListener.onEvent.
 */
package com.game.menu;

public abstract interface MenuEvent
{
}
