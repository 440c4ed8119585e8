package com.a.a.bh;

import java.util.ArrayList;

/**
 * Engine stand-in: an object pool. It hands out a free item, or creates one through the subclass's
 * create hook {@link #onAllocatePoolItem()} when none is free, and takes items back through the
 * subclass's recycle hook {@link #onHandleRecycleItem(Object)}. A batch allocation creates free
 * items up front.
 */
public abstract class ObjectPool {
    private final ArrayList<Object> freeItems = new ArrayList<Object>();

    /** Create hook: a new item for the pool. */
    protected abstract Object onAllocatePoolItem();

    /** Recycle hook: called on each item given back, before it is free again. */
    protected abstract void onHandleRecycleItem(Object pItem);

    public Object obtain() {
        if (this.freeItems.isEmpty()) {
            return onAllocatePoolItem();
        }
        return this.freeItems.remove(this.freeItems.size() - 1);
    }

    public void release(final Object pItem) {
        onHandleRecycleItem(pItem);
        this.freeItems.add(pItem);
    }

    public void preallocate(final int pCount) {
        for (int index = 0; index < pCount; ++index) {
            this.freeItems.add(onAllocatePoolItem());
        }
    }

    public void batchAllocate(final int pCount) {
        preallocate(pCount);
    }
}
