package com.game.core.menuscene;

/**
 * Engine stand-in: the core name of the menu scene ({@link com.a.a.af.MenuScene}).
 */
public class MenuScene extends com.a.a.af.MenuScene {
    /** Engine stand-in: the click listener ({@link com.a.a.af.MenuScene.OnMenuItemClickListener}) under its core name. */
    public interface OnItemClickListener extends com.a.a.af.MenuScene.OnMenuItemClickListener {
        boolean onItemClicked(com.game.core.item.MenuItem pMenuItem);

        /** Items of a core menu scene are core menu items. */
        @Override
        default boolean onMenuItemClicked(final com.a.a.ah.MenuItem pItem) {
            return onItemClicked((com.game.core.item.MenuItem) pItem);
        }
    }

    public MenuScene(final com.a.a.n.Camera pCamera) {
        super(pCamera);
    }
}
