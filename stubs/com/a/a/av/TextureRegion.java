package com.a.a.av;

/**
 * Engine stand-in: a texture region, a rectangle of an atlas holding one image asset. Its size is
 * the asset image's size (read by the region factory). Nothing is drawn; a region only keeps its
 * place, size and whether it is mirrored.
 */
public class TextureRegion {
    private final com.a.a.at.TextureAtlas atlas;
    private final int textureX;
    private final int textureY;
    private final int width;
    private final int height;
    private boolean mirrored;

    public TextureRegion(final com.a.a.at.TextureAtlas pAtlas, final int pTextureX, final int pTextureY, final int pWidth, final int pHeight) {
        this.atlas = pAtlas;
        this.textureX = pTextureX;
        this.textureY = pTextureY;
        this.width = pWidth;
        this.height = pHeight;
    }

    public com.a.a.at.TextureAtlas getAtlas() {
        return this.atlas;
    }

    public int getTextureX() {
        return this.textureX;
    }

    public int getTextureY() {
        return this.textureY;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    /** Flips the image horizontally. */
    public void setMirrored(final boolean pMirrored) {
        this.mirrored = pMirrored;
    }
}
