package com.game.menu;

/**
 * A text, with an optional second line (the sub text), on the given font region, which gives the
 * panel its place and size; each line has its own alignment.
 */
public class TextPanel extends com.a.a.aj.Sprite
{
    private String text;
    private String subText;
    /**
     * Protected so AlignedLabel can change it after construction.
     */
    protected com.a.a.be.HorizontalAlign align;
    private com.a.a.be.HorizontalAlign subAlign;

    public TextPanel(float x, float y, com.a.a.av.TextureRegion font, String text, com.a.a.be.HorizontalAlign align)
    {
        // No sub text, and one alignment for both lines.
        this(x, y, font, text, "", align, align);
    }

    public TextPanel(float x, float y, com.a.a.av.TextureRegion font, String text, String subText, com.a.a.be.HorizontalAlign align, com.a.a.be.HorizontalAlign subAlign)
    {
        super(x, y, font);

        this.text = text;
        this.subText = subText;
        this.align = align;
        this.subAlign = subAlign;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public void setSubText(String subText)
    {
        this.subText = subText;
    }

    public void setTextColor(float[] color)
    {
        // Reads only the first three entries, so the array needs at least three.
        this.setColor(color[0], color[1], color[2]);
    }
}
