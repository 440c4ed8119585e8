package com.game.engine.pool;

/**
 * Engine stand-in: the engine name of the object pool ({@link com.a.a.bh.a}): create and recycle
 * are its hooks, release gives an item back.
 */
public abstract class ObjectPool extends com.a.a.bh.a {
    protected abstract Object create();

    protected abstract void recycle(Object pItem);

    @Override
    protected Object a() {
        return create();
    }

    @Override
    protected void a(final Object pItem) {
        recycle(pItem);
    }
}
