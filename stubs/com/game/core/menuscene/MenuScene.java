package com.game.core.menuscene;

/**
 * Engine stand-in: the core name of the menu scene ({@link com.a.a.af.a}).
 */
public class MenuScene extends com.a.a.af.a {
    /** Engine stand-in: the click listener ({@link com.a.a.af.a.a_2}) under its core name. */
    public interface OnItemClickListener extends com.a.a.af.a.a_2 {
        boolean onItemClicked(com.game.core.item.MenuItem pMenuItem);

        /** Items of a core menu scene are core menu items. */
        @Override
        default boolean onMenuItemClicked(final com.a.a.ah.a pItem) {
            return onItemClicked((com.game.core.item.MenuItem) pItem);
        }
    }

    public MenuScene(final com.a.a.n.a pCamera) {
        super(pCamera);
    }
}
