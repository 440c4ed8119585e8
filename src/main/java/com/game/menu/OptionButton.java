package com.game.menu;

/**
 * Text menu item: a title and an optional subtitle, each with its own alignment and colour, on
 * the given font region, which gives the item its size. Selecting the item calls onHover and
 * unselecting it onRelease, which subclasses override.
 */
public class OptionButton extends com.a.a.aj.Sprite implements com.game.core.item.MenuItem
{
    private final int id;
    private String title;
    private String subtitle;
    private com.a.a.be.HorizontalAlign titleAlign;
    private com.a.a.be.HorizontalAlign subtitleAlign;
    private float[] subtitleColor;

    public OptionButton(int id, com.a.a.av.TextureRegion font, String title, com.a.a.be.HorizontalAlign align)
    {
        // No subtitle, and the title's alignment for both lines.
        this(id, font, title, "", align, align);
    }

    public OptionButton(int id, com.a.a.av.TextureRegion font, String title, String subtitle, com.a.a.be.HorizontalAlign titleAlign, com.a.a.be.HorizontalAlign subtitleAlign)
    {
        super(0.0f, 0.0f, font);

        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.titleAlign = titleAlign;
        this.subtitleAlign = subtitleAlign;
    }

    @Override
    public int getID()
    {
        return this.id;
    }

    @Override
    public void onSelected()
    {
        // Selection is forwarded, so subclasses override onHover and onRelease rather than these.
        this.onHover();
    }

    @Override
    public void onUnselected()
    {
        this.onRelease();
    }

    public void onHover()
    {
    }

    public void onRelease()
    {
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public void setTitleColor(float[] color)
    {
        // Only the first three entries are read, so the array needs at least three. The title
        // colour is the sprite's own colour.
        this.setColor(color[0], color[1], color[2]);
    }

    public void setSubtitleColor(float[] color)
    {
        // The array itself is kept, so changing it later changes the stored colour.
        this.subtitleColor = color;
    }
}
