package com.a.a.ac;

/**
 * Engine stand-in: a plain rectangle of the given width and height at the origin.
 */
public class Rectangle extends com.game.core.shape.RectangularShape {
    public Rectangle(final float pWidth, final float pHeight) {
        super(0, 0, pWidth, pHeight);
    }
}
