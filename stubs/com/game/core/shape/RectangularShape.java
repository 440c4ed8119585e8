package com.game.core.shape;

/**
 * Engine stand-in: a shape with a width and a height (the base of sprites and rectangles). A shape
 * is a touch area under every touch-area name: its hit test is its rectangle, in scene
 * coordinates through its and its parents' position, scale and rotation; a touch that hits it
 * is not consumed unless a subclass handles it.
 */
public class RectangularShape extends com.a.a.v.Entity implements com.game.core.scene.Scene.TouchArea {
    /** Maps points from the shape's own coordinates to the scene's. */
    public final class Transform {
        private Transform() {
        }

        /** Maps the (x, y) pairs of pPoints in place. */
        public void transform(final float[] pPoints) {
            for (int index = 0; index + 1 < pPoints.length; index += 2) {
                final float[] point = convertLocalToSceneCoordinates(pPoints[index], pPoints[index + 1]);
                pPoints[index] = point[0];
                pPoints[index + 1] = point[1];
            }
        }
    }

    private final Transform transform = new Transform();
    private final float width;
    private final float height;

    public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY);
        this.width = pWidth;
        this.height = pHeight;
        setScaleCenter(pWidth / 2, pHeight / 2);
        setRotationCenter(pWidth / 2, pHeight / 2);
    }

    @Override
    public float getWidth() {
        return this.width;
    }

    @Override
    public float getHeight() {
        return this.height;
    }

    public Transform getTransform() {
        return this.transform;
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] point = convertSceneToLocalCoordinates(pX, pY);
        return point[0] >= 0 && point[0] <= this.width && point[1] >= 0 && point[1] <= this.height;
    }

    @Override
    public boolean onAreaTouched(final com.a.a.ao.TouchEvent pEvent) {
        return false;
    }
}
