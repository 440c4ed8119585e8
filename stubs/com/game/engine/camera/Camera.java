package com.game.engine.camera;

/**
 * Engine stand-in: the engine name of the camera ({@link com.a.a.n.Camera}).
 */
public class Camera extends com.a.a.n.Camera {
    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }
}
