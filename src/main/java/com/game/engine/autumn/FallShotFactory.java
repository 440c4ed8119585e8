/*
 * Pool that creates FallShot instances on demand; its recycle hook is empty.
 */
package com.game.engine.autumn;

import com.game.engine.pool.ObjectPool;

public final class FallShotFactory extends ObjectPool {
   @Override
   protected final Object create() {
      return new FallShot();
   }

   @Override
   protected final void recycle(Object item) {
   }
}
