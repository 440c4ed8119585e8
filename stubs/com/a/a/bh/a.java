package com.a.a.bh;

import java.util.ArrayList;

/**
 * Engine stand-in: an object pool. It hands out a free item, or creates one through the
 * subclass's create hook {@link #a()} when none is free, and takes items back through the
 * subclass's recycle hook {@link #a(Object)}. A batch allocation creates free items up front.
 */
public abstract class a {
    private final ArrayList<Object> freeItems = new ArrayList<Object>();

    /** Create hook: a new item for the pool. */
    protected abstract Object a();

    /** Recycle hook: called on each item given back, before it is free again. */
    protected abstract void a(Object pItem);

    public Object obtain() {
        if (this.freeItems.isEmpty()) {
            return a();
        }
        return this.freeItems.remove(this.freeItems.size() - 1);
    }

    public void release(final Object pItem) {
        a(pItem);
        this.freeItems.add(pItem);
    }

    public void preallocate(final int pCount) {
        for (int index = 0; index < pCount; ++index) {
            this.freeItems.add(a());
        }
    }

    public Object c() {
        return obtain();
    }

    public void c(final Object pItem) {
        release(pItem);
    }

    public void a(final int pCount) {
        preallocate(pCount);
    }

    public void batchAllocate(final int pCount) {
        preallocate(pCount);
    }
}
