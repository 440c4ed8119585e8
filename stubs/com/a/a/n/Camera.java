package com.a.a.n;

/**
 * Engine stand-in: the camera, the part of the scene the view shows (about 800x480). The engine
 * maps the view's touches onto it.
 */
public class Camera {
    private final float minX;
    private final float minY;
    private final float width;
    private final float height;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        this.minX = pX;
        this.minY = pY;
        this.width = pWidth;
        this.height = pHeight;
    }

    public float getMinX() {
        return this.minX;
    }

    public float getMinY() {
        return this.minY;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }
}
