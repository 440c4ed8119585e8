package com.a.a.z;

/**
 * Engine stand-in: a particle emitter at a point; {@link #setCenter(float, float)} moves its
 * centre. New particles start at the centre.
 */
public class PointEmitter {
    protected float centerX;
    protected float centerY;

    public void setCenter(final float pCenterX, final float pCenterY) {
        this.centerX = pCenterX;
        this.centerY = pCenterY;
    }

    /** Writes the start position of a new particle into pPosition[0] (x) and pPosition[1] (y). */
    public void getSpawnPosition(final float[] pPosition) {
        pPosition[0] = this.centerX;
        pPosition[1] = this.centerY;
    }
}
