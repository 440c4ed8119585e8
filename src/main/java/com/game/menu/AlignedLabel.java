package com.game.menu;

/**
 * A text panel whose alignment can be changed after it is made.
 */
public final class AlignedLabel extends TextPanel
{
    public AlignedLabel(float x, float y, com.a.a.av.TextureRegion font, String text, com.a.a.be.HorizontalAlign align)
    {
        super(x, y, font, text, align);
    }

    public void setAlign(com.a.a.be.HorizontalAlign align)
    {
        // Writes the protected field TextPanel keeps; the text itself is unchanged.
        this.align = align;
    }
}
