package com.game.core.scene;

/**
 * Engine stand-in: the core name of the scene ({@link com.a.a.ad.Scene}). The scene object the
 * activity creates is one of these, so it is every other scene name as well.
 */
public class Scene extends com.game.engine.scene.Stage {
    /** Engine stand-in: the touch area ({@link com.a.a.ad.Scene.TouchArea}) under this name. */
    public interface TouchArea extends com.game.engine.scene.Stage.TouchArea {
    }

    /** Engine stand-in: told of a touch no child scene or touch area consumed. */
    public interface TouchListener {
        boolean onSceneTouchEvent(com.a.a.ad.Scene pScene, com.game.engine.input.TouchEvent pEvent);
    }

    public Scene() {
    }
}
