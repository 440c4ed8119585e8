package com.game.engine.scene;

/**
 * Engine stand-in: an engine name of the scene ({@link com.a.a.ad.b}).
 */
public class GameScene extends com.a.a.ad.b {
    /** Engine stand-in: the touch area ({@link com.a.a.ad.b.c}) under this name. */
    public interface TouchArea extends com.a.a.ad.b.c {
    }

    public GameScene() {
    }
}
