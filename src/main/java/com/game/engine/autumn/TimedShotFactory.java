/*
 * Pool that creates TimedShot instances on demand; its recycle hook is empty.
 */
package com.game.engine.autumn;

import com.game.engine.pool.ObjectPool;

public final class TimedShotFactory extends ObjectPool {
   @Override
   protected final Object create() {
      return new TimedShot();
   }

   @Override
   protected final void recycle(Object item) {
   }
}
