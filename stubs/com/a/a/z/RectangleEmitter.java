package com.a.a.z;

/**
 * Engine stand-in: a particle emitter over a rectangle of the given width and height around its
 * centre. New particles start at a random point of the rectangle.
 */
public class RectangleEmitter extends PointEmitter {
    private final float width;
    private final float height;

    public RectangleEmitter(final float pWidth, final float pHeight) {
        this.width = pWidth;
        this.height = pHeight;
    }

    @Override
    public void getSpawnPosition(final float[] pPosition) {
        pPosition[0] = this.centerX - this.width * 0.5f + (float) Math.random() * this.width;
        pPosition[1] = this.centerY - this.height * 0.5f + (float) Math.random() * this.height;
    }
}
