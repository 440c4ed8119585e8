/*
 * Static slots for the menu's font regions, texture regions, two tiled sprites and three sounds,
 * which the menu classes read directly when they build buttons, labels and sprites or play
 * effects. Nothing here loads anything, so every field is null until other code assigns it. Assets
 * must therefore be in place before any menu that reads them is constructed.
 */
package com.game.menu;

public final class Assets
{
    public static com.a.a.av.TextureRegion titleFont;
    public static com.a.a.av.TextureRegion bodyFont;
    public static com.a.a.av.TextureRegion hiScoreFont;
    /**
     * Used as the font of every OptionButton in these menus, and as the image region of
     * HuntButton's side and lock sprites.
     */
    public static com.a.a.av.TextureRegion buttonFont;
    public static com.a.a.av.TextureRegion smallFont;
    public static com.a.a.av.TextureRegion labelFont;
    public static com.a.a.av.TextureRegion scoreFont;
    public static com.a.a.av.TextureRegion comboFont;
    public static com.a.a.av.TextureRegion bannerFont;
    public static com.a.a.av.TextureRegion popupFont;
    public static com.a.a.av.TextureRegion counterFont;
    public static com.a.a.av.TextureRegion warningFont;
    public static com.a.a.av.TextureRegion tipFont;
    public static com.a.a.av.TextureRegion statusFont;
    public static com.a.a.av.TextureRegion resultFont;
    public static com.a.a.av.TextureRegion menuFont;

    public static com.a.a.av.TextureRegion iconTexture;
    public static com.a.a.av.TextureRegion leftPlaqueTexture;
    public static com.a.a.av.TextureRegion rightPlaqueTexture;
    public static com.a.a.av.TextureRegion panelTexture;
    public static com.a.a.av.TextureRegion cardTexture;
    public static com.a.a.av.TextureRegion arrowTexture;
    public static com.a.a.av.TextureRegion flashTexture;
    public static com.a.a.av.TextureRegion shotTexture;
    /**
     * Declared with the game's own TextureRegion class, not the library region type used by the
     * other fields.
     */
    public static com.game.core.region.TextureRegion toggleButtonTexture;
    public static com.a.a.av.TextureRegion toggleIconTexture;

    public static com.a.a.av.TiledTextureRegion cursorSprite;
    public static com.a.a.av.TiledTextureRegion reticleSprite;

    /**
     * clickSound plays on each accepted menu click, transitionSound when a menu starts sliding
     * out, and lockSound when an unlocked HuntButton is first selected.
     */
    public static com.a.a.k.Sound lockSound;
    public static com.a.a.k.Sound transitionSound;
    public static com.a.a.k.Sound clickSound;

}
