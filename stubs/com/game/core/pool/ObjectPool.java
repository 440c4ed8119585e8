package com.game.core.pool;

/**
 * Engine stand-in: the core name of the object pool ({@link com.a.a.bh.ObjectPool}): onAllocate and
 * onRecycle are its hooks, recycle gives an item back.
 */
public abstract class ObjectPool extends com.a.a.bh.ObjectPool {
    protected abstract Object onAllocate();

    protected abstract void onRecycle(Object pItem);

    @Override
    protected Object onAllocatePoolItem() {
        return onAllocate();
    }

    @Override
    protected void onHandleRecycleItem(final Object pItem) {
        onRecycle(pItem);
    }

    public void recycle(final Object pItem) {
        release(pItem);
    }
}
