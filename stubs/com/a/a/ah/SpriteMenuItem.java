package com.a.a.ah;

/**
 * Engine stand-in: a menu item that is a sprite of a texture region, with an id. Its selected
 * and unselected hooks do nothing unless a subclass overrides them.
 */
public class SpriteMenuItem extends com.a.a.aj.Sprite implements MenuItem {
    private final int id;

    public SpriteMenuItem(final int pId, final com.a.a.av.TextureRegion pTextureRegion) {
        super(0, 0, pTextureRegion);
        this.id = pId;
    }

    @Override
    public int getID() {
        return this.id;
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onUnselected() {
    }
}
