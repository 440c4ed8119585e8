package com.game.menu;

/**
 * A text panel whose alignment can be changed after it is made.
 */
public final class AlignedLabel extends TextPanel
{
    public AlignedLabel(float x, float y, com.a.a.av.b font, String text, com.a.a.be.b align)
    {
        super(x, y, font, text, align);
    }

    public void setAlign(com.a.a.be.b align)
    {
        this.align = align;
    }
}
