package com.game.core.item;

/**
 * Engine stand-in: the core name of the sprite menu item ({@link com.a.a.ah.b}); its selected and
 * unselected hooks are {@link #onSelected()} and {@link #onUnselected()}.
 */
public class SpriteMenuItem extends com.a.a.ah.b implements MenuItem {
    public SpriteMenuItem(final int pId, final com.a.a.av.b pTextureRegion) {
        super(pId, pTextureRegion);
    }

    public void onSelected() {
    }

    public void onUnselected() {
    }
}
