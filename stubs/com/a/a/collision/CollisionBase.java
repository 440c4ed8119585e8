package com.a.a.collision;

/**
 * Engine stand-in: the base of the collision shapes, with the edge test of the box collision.
 */
public class CollisionBase {
    /**
     * The side of the edge from (pAX, pAY) to (pBX, pBY) the point (pX, pY) lies on: 1 or -1, or 0
     * when it lies on the edge itself. A point on the edge's line but past its ends counts as the
     * side of the end it lies beyond.
     */
    public static int edgeSide(final float pAX, final float pAY, final float pBX, final float pBY, final float pX, final float pY) {
        final float edgeX = pBX - pAX;
        final float edgeY = pBY - pAY;
        float pointX = pX - pAX;
        float pointY = pY - pAY;
        float side = pointX * edgeY - pointY * edgeX;
        if (side == 0) {
            side = pointX * edgeX + pointY * edgeY;
            if (side > 0) {
                pointX -= edgeX;
                pointY -= edgeY;
                side = pointX * edgeX + pointY * edgeY;
                if (side < 0) {
                    side = 0;
                }
            }
        }
        return side < 0 ? -1 : (side > 0 ? 1 : 0);
    }
}
