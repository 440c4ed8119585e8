package com.game.menu;

/**
 * Sprite menu item showing an icon region. The flag is not used; every caller passes false.
 */
public final class IconButton extends com.a.a.ah.SpriteMenuItem
{
    public IconButton(int id, com.a.a.av.TextureRegion icon, boolean flag)
    {
        // The flag is dropped here; only id and icon reach the item.
        super(id, icon);
    }
}
