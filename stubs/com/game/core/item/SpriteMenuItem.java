package com.game.core.item;

/**
 * Engine stand-in: the core name of the sprite menu item ({@link com.a.a.ah.SpriteMenuItem}); its
 * selected and unselected hooks are {@link #onSelected()} and {@link #onUnselected()}.
 */
public class SpriteMenuItem extends com.a.a.ah.SpriteMenuItem implements MenuItem {
    public SpriteMenuItem(final int pId, final com.a.a.av.TextureRegion pTextureRegion) {
        super(pId, pTextureRegion);
    }

    public void onSelected() {
    }

    public void onUnselected() {
    }
}
