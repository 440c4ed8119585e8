package com.a.a.ak;

/**
 * Engine stand-in: a text entity. It keeps its string and font; its width is its longest line's
 * length x font size x 0.6 and its height the line count x font size. Nothing is drawn.
 */
public class Text extends com.a.a.v.Entity {
    private static final float CHARACTER_WIDTH = 0.6f;

    private final com.a.a.as.Font font;
    private String text;

    public Text(final float pX, final float pY, final com.a.a.as.Font pFont, final String pText) {
        super(pX, pY);
        this.font = pFont;
        this.text = pText;
    }

    public String getText() {
        return this.text;
    }

    /** Replaces the string (changeable text). */
    public final void changeText(final String pText) {
        this.text = pText;
    }

    @Override
    public float getWidth() {
        int longestLine = 0;
        for (final String line : this.text.split("\n", -1)) {
            longestLine = Math.max(longestLine, line.length());
        }
        return longestLine * this.font.getSize() * CHARACTER_WIDTH;
    }

    @Override
    public float getHeight() {
        return this.text.split("\n", -1).length * this.font.getSize();
    }
}
