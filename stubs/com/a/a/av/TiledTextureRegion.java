package com.a.a.av;

/**
 * Engine stand-in: a tiled texture region, an image asset cut into columns x rows tiles. Its
 * width and height are one tile's (the image size / columns, rows). It keeps the current tile.
 */
public class TiledTextureRegion extends TextureRegion {
    private final int columns;
    private final int rows;
    private int currentTileIndex;

    public TiledTextureRegion(final com.a.a.at.TextureAtlas pAtlas, final int pTextureX, final int pTextureY, final int pWidth, final int pHeight,
            final int pColumns, final int pRows) {
        super(pAtlas, pTextureX, pTextureY, pWidth, pHeight);
        this.columns = pColumns;
        this.rows = pRows;
    }

    @Override
    public float getWidth() {
        return super.getWidth() / this.columns;
    }

    @Override
    public float getHeight() {
        return super.getHeight() / this.rows;
    }

    public int getTileCount() {
        return this.columns * this.rows;
    }

    public void setCurrentTileIndex(final int pTileIndex) {
        this.currentTileIndex = pTileIndex;
    }

    /** Back to the first tile. */
    public void reset() {
        setCurrentTileIndex(0);
    }

    /** A region of its own over the same tiles (created as the most derived tiled region). */
    public com.game.engine.region.TiledRegion copy() {
        return new com.game.engine.region.TiledRegion(getAtlas(), getTextureX(), getTextureY(),
                (int) super.getWidth(), (int) super.getHeight(), this.columns, this.rows);
    }
}
