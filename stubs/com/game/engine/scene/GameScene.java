package com.game.engine.scene;

/**
 * Engine stand-in: an engine name of the scene ({@link com.a.a.ad.Scene}).
 */
public class GameScene extends com.a.a.ad.Scene {
    /** Engine stand-in: the touch area ({@link com.a.a.ad.Scene.TouchArea}) under this name. */
    public interface TouchArea extends com.a.a.ad.Scene.TouchArea {
    }

    public GameScene() {
    }
}
