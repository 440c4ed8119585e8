/*
 * Pool that creates SpottedShot instances on demand; its recycle hook is empty.
 */
package com.game.engine.autumn;

import com.game.engine.pool.ObjectPool;

public final class SpottedShotFactory extends ObjectPool {
   @Override
   protected final Object create() {
      return new SpottedShot();
   }

   @Override
   protected final void recycle(Object item) {
   }
}
