package com.game.menu;

/**
 * The menu animator the menus give their menu scenes: it adds no animation, so the items stay
 * where the menus place them.
 */
public final class EmptyListListener
{
}
