package com.a.a.ak;

/**
 * Engine stand-in: a changeable text entity, text whose string can be replaced. Alignment and
 * maximum length only matter for drawing, so they are not kept.
 */
public class ChangeableText extends Text {

    public ChangeableText(final float pX, final float pY, final com.a.a.as.Font pFont, final String pText, final int pMaxLength) {
        this(pX, pY, pFont, pText, com.a.a.be.HorizontalAlign.LEFT, pMaxLength);
    }

    public ChangeableText(final float pX, final float pY, final com.a.a.as.Font pFont, final String pText,
            final com.a.a.be.HorizontalAlign pHorizontalAlign, final int pMaxLength) {
        super(pX, pY, pFont, pText);
    }
}
