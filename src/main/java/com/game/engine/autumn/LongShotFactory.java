/*
 * Pool that creates LongShot instances on demand; its recycle hook is empty.
 */
package com.game.engine.autumn;

import com.game.engine.pool.ObjectPool;

public final class LongShotFactory extends ObjectPool {
   @Override
   protected final Object create() {
      return new LongShot();
   }

   @Override
   protected final void recycle(Object item) {
   }
}
