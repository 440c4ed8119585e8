package com.game.engine.pool;

/**
 * Engine stand-in: the engine name of the object pool ({@link com.a.a.bh.ObjectPool}): create and
 * recycle are its hooks, release gives an item back.
 */
public abstract class ObjectPool extends com.a.a.bh.ObjectPool {
    protected abstract Object create();

    protected abstract void recycle(Object pItem);

    @Override
    protected Object onAllocatePoolItem() {
        return create();
    }

    @Override
    protected void onHandleRecycleItem(final Object pItem) {
        recycle(pItem);
    }
}
