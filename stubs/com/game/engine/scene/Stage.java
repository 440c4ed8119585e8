package com.game.engine.scene;

/**
 * Engine stand-in: an engine name of the scene ({@link com.a.a.ad.Scene}).
 */
public class Stage extends Scene {
    /** Engine stand-in: the touch area ({@link com.a.a.ad.Scene.TouchArea}) under this name. */
    public interface TouchArea extends GameScene.TouchArea {
    }

    public Stage() {
    }

    public void setChildScene(final com.a.a.ad.Scene pChildScene) {
        setChildScene(pChildScene, false, true, true);
    }

    public void registerTimer(final com.a.a.p.UpdateHandler pTimer) {
        registerUpdateHandler(pTimer);
    }

    public void unregisterTimer(final com.a.a.p.UpdateHandler pTimer) {
        unregisterUpdateHandler(pTimer);
    }
}
