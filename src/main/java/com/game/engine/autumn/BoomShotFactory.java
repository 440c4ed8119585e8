/*
 * Pool that creates BoomShot instances on demand; its recycle hook is empty.
 */
package com.game.engine.autumn;

import com.game.engine.pool.ObjectPool;

public final class BoomShotFactory extends ObjectPool {
   @Override
   protected final Object create() {
      return new BoomShot();
   }

   @Override
   protected final void recycle(Object item) {
   }
}
