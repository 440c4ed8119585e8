package com.a.a.af;

import java.util.ArrayList;

/**
 * Engine stand-in: a menu scene, a scene whose items ({@link com.a.a.ah.MenuItem}) are its
 * children. A touch going down on (or moving onto) an item selects it (the item's
 * {@code onSelected()}); the touch coming up unselects it (its {@code onUnselected()}) and, when it
 * comes up on the same item, calls the click listener with that item. Touches on no item go on as
 * in any scene (child scene, touch areas, touch listener). Items keep the positions their callers
 * give them: laying out and finishing the setup move nothing, and the menu animator is not used.
 */
public class MenuScene extends com.a.a.ad.Scene {
    /** Engine stand-in: told of the item a touch clicked; returns true when it handled it. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClicked(com.a.a.ah.MenuItem pItem);
    }

    private final ArrayList<com.a.a.ah.MenuItem> items = new ArrayList<com.a.a.ah.MenuItem>();
    private OnMenuItemClickListener itemClickListener;
    private com.a.a.ah.MenuItem selectedItem;

    public MenuScene(final com.a.a.n.Camera pCamera) {
    }

    // Items, listener, animator and setup

    /** Every item is an entity: it is attached to the menu scene. */
    public void addMenuItem(final com.a.a.ah.MenuItem pItem) {
        this.items.add(pItem);
        attachChild((com.a.a.v.IEntity) pItem);
    }

    public void setOnItemClickListener(final OnMenuItemClickListener pListener) {
        this.itemClickListener = pListener;
    }

    /** The menu animator (the game's EmptyListListener) moves nothing, so it is not kept. */
    public void setListListener(final Object pMenuAnimator) {
    }

    /** Items stay where their callers placed them. */
    public void layoutItems() {
    }

    /** Nothing is left to build: items need no animations. */
    public void finishSetup() {
    }

    // Touch

    @Override
    public boolean onSceneTouchEvent(final com.a.a.ao.TouchEvent pEvent) {
        final com.a.a.ah.MenuItem item = getItemAt(pEvent.getX(), pEvent.getY());
        final int action = pEvent.getAction();
        if (action == android.view.MotionEvent.ACTION_DOWN || action == android.view.MotionEvent.ACTION_MOVE) {
            if (item != this.selectedItem) {
                if (this.selectedItem != null) {
                    this.selectedItem.onUnselected();
                }
                this.selectedItem = item;
                if (item != null) {
                    item.onSelected();
                }
            }
            if (item != null) {
                return true;
            }
        } else if (this.selectedItem != null) {
            final com.a.a.ah.MenuItem selected = this.selectedItem;
            this.selectedItem = null;
            selected.onUnselected();
            if (pEvent.isUp() && item == selected && this.itemClickListener != null) {
                this.itemClickListener.onMenuItemClicked(selected);
            }
            return true;
        }
        return super.onSceneTouchEvent(pEvent);
    }

    /** The top-most (last added) item whose hit test passes, or null. */
    private com.a.a.ah.MenuItem getItemAt(final float pX, final float pY) {
        for (int index = this.items.size() - 1; index >= 0; index--) {
            final com.a.a.ah.MenuItem item = this.items.get(index);
            if (item.contains(pX, pY)) {
                return item;
            }
        }
        return null;
    }
}
