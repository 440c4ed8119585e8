package com.game.core.entity;

/**
 * Engine stand-in: the core name of the group entity ({@link com.a.a.b.EntityGroup}).
 */
public class Entity extends com.a.a.b.EntityGroup {
    public Entity() {
    }

    public void attachScene(final com.a.a.ad.Scene pScene) {
        attachChild(pScene);
    }
}
