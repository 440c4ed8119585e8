package com.a.a.ah;

/**
 * Engine stand-in: a menu item that is a sprite of a texture region, with an id. Its selected
 * and unselected hooks do nothing unless a subclass overrides them.
 */
public class b extends com.a.a.aj.c implements a {
    private final int id;

    public b(final int pId, final com.a.a.av.b pTextureRegion) {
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
