package com.a.a.ad;

import java.util.ArrayList;

/**
 * Engine stand-in: the scene. An entity with numbered layers (five, made in the constructor and
 * attached to it), an optional child scene with its modal flags, registered touch areas and a
 * scene touch listener. Its frame updates its own entity tree (handlers, modifiers, layers) and
 * then the child scene. Touches go to the child scene first, then to the touch areas in the order
 * they were registered (a hunt's HUD, registered before its birds, is drawn over them), then to
 * the touch listener.
 */
public class Scene extends com.a.a.v.Entity {
    /**
     * Engine stand-in: a touch area. {@link #contains(float, float)} is the hit test in scene
     * coordinates; {@link #onAreaTouched(com.a.a.ao.TouchEvent)} handles a touch that hit and
     * returns true when it consumed it.
     */
    public interface TouchArea {
        boolean contains(float pX, float pY);

        boolean onAreaTouched(com.a.a.ao.TouchEvent pEvent);
    }

    private static final int LAYER_COUNT = 5;

    private final com.a.a.v.Entity[] layers = new com.a.a.v.Entity[LAYER_COUNT];
    private final ArrayList<TouchArea> touchAreas = new ArrayList<TouchArea>();
    private com.game.core.scene.Scene.TouchListener touchListener;
    private Scene childScene;
    private boolean childSceneModalDraw;
    private boolean childSceneModalUpdate;
    private boolean childSceneModalTouch;

    public Scene() {
        for (int index = 0; index < LAYER_COUNT; index++) {
            this.layers[index] = new com.a.a.v.Entity();
            attachChild(this.layers[index]);
        }
    }

    // Layers

    public com.a.a.v.Entity getLayer(final int pIndex) {
        return this.layers[pIndex];
    }

    // Touch areas and the touch listener

    public void registerTouchArea(final TouchArea pTouchArea) {
        this.touchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(final TouchArea pTouchArea) {
        return this.touchAreas.remove(pTouchArea);
    }

    public void setOnSceneTouchListener(final com.game.core.scene.Scene.TouchListener pListener) {
        this.touchListener = pListener;
    }

    // Child scene

    public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate,
            final boolean pModalTouch) {
        this.childScene = pChildScene;
        this.childSceneModalDraw = pModalDraw;
        this.childSceneModalUpdate = pModalUpdate;
        this.childSceneModalTouch = pModalTouch;
    }

    public Scene getChildScene() {
        return this.childScene;
    }

    public void clearChildScene() {
        this.childScene = null;
    }

    public void setChildSceneNonModal(final Scene pChildScene) {
        setChildScene(pChildScene, false, false, false);
    }

    // Touch dispatch

    /**
     * The child scene gets the event first (a modal-touch child scene keeps it); then each touch
     * area, first registered first, whose hit test passes gets it until one consumes it; then the
     * touch listener.
     */
    public boolean onSceneTouchEvent(final com.a.a.ao.TouchEvent pEvent) {
        final Scene child = this.childScene;
        if (child != null && (child.onSceneTouchEvent(pEvent) || this.childSceneModalTouch)) {
            return true;
        }
        final float x = pEvent.getX();
        final float y = pEvent.getY();
        final TouchArea[] areas = this.touchAreas.toArray(new TouchArea[0]);
        for (final TouchArea area : areas) {
            if (this.touchAreas.contains(area) && area.contains(x, y) && area.onAreaTouched(pEvent)) {
                return true;
            }
        }
        if (this.touchListener != null) {
            return this.touchListener.onSceneTouchEvent(this, (com.game.engine.input.TouchEvent) pEvent);
        }
        return false;
    }

    // Frame

    /** Called by the engine once a frame for its current scene. */
    public final void updateScene(final float pSecondsElapsed) {
        onUpdate(pSecondsElapsed);
    }

    /**
     * The scene's own tree (unless a child scene is modal for updates), then the child scene,
     * unless the child scene sits in an entity tree, which updates it already.
     */
    @Override
    protected void onUpdate(final float pSecondsElapsed) {
        final Scene child = this.childScene;
        if (child == null || !this.childSceneModalUpdate) {
            super.onUpdate(pSecondsElapsed);
        }
        if (child != null && child.getParent() == null) {
            child.onUpdate(pSecondsElapsed);
        }
    }
}
