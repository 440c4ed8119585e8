package com.a.a.ao;

import android.view.MotionEvent;

/**
 * Engine stand-in: a touch event in scene (camera) coordinates, made by the engine from the
 * activity view's MotionEvents. The action is a MotionEvent action (ACTION_DOWN, ACTION_MOVE,
 * ACTION_UP, ACTION_CANCEL).
 */
public class TouchEvent {
    private final int action;
    private final float x;
    private final float y;

    protected TouchEvent(final int pAction, final float pX, final float pY) {
        this.action = pAction;
        this.x = pX;
        this.y = pY;
    }

    public int getAction() {
        return this.action;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public boolean isDown() {
        return this.action == MotionEvent.ACTION_DOWN;
    }

    public boolean isUp() {
        return this.action == MotionEvent.ACTION_UP;
    }
}
