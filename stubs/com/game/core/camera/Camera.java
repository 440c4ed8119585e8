package com.game.core.camera;

/**
 * Engine stand-in: the core name of the camera ({@link com.a.a.n.Camera}). The activity creates its
 * camera as this class, so it is every camera name.
 */
public class Camera extends com.game.engine.camera.Camera {
    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }
}
