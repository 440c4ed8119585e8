package com.game.engine.scene;

/**
 * Engine stand-in: an engine name of the scene ({@link com.a.a.ad.Scene}).
 */
public class Scene extends GameScene {
    public Scene() {
    }

    public com.a.a.v.Entity layer(final int pIndex) {
        return getLayer(pIndex);
    }
}
