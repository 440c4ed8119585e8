package com.game.menu;

/**
 * Global asset holders; the fields start null and must be set before any menu builds its buttons.
 */
public final class Assets
{
    public static com.a.a.av.b titleFont;
    public static com.a.a.av.b bodyFont;
    public static com.a.a.av.b hiScoreFont;
    public static com.a.a.av.b buttonFont;
    public static com.a.a.av.b smallFont;
    public static com.a.a.av.b labelFont;
    public static com.a.a.av.b scoreFont;
    public static com.a.a.av.b comboFont;
    public static com.a.a.av.b bannerFont;
    public static com.a.a.av.b popupFont;
    public static com.a.a.av.b counterFont;
    public static com.a.a.av.b warningFont;
    public static com.a.a.av.b tipFont;
    public static com.a.a.av.b statusFont;
    public static com.a.a.av.b resultFont;
    public static com.a.a.av.b menuFont;

    public static com.a.a.av.b iconTexture;
    public static com.a.a.av.b leftPlaqueTexture;
    public static com.a.a.av.b rightPlaqueTexture;
    public static com.a.a.av.b panelTexture;
    public static com.a.a.av.b cardTexture;
    public static com.a.a.av.b arrowTexture;
    public static com.a.a.av.b flashTexture;
    public static com.a.a.av.b shotTexture;
    public static com.game.core.region.TextureRegion toggleButtonTexture;
    public static com.a.a.av.b toggleIconTexture;

    public static com.a.a.av.d cursorSprite;
    public static com.a.a.av.d reticleSprite;

    public static com.a.a.k.a lockSound;
    public static com.a.a.k.a transitionSound;
    public static com.a.a.k.a clickSound;

}
