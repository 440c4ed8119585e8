/*
 * Pool that creates WoahShot instances on demand; its recycle hook is empty.
 */
package com.game.engine.autumn;

import com.game.engine.pool.ObjectPool;

public final class WoahShotFactory extends ObjectPool {
   @Override
   protected final Object create() {
      return new WoahShot();
   }

   @Override
   protected final void recycle(Object item) {
   }
}
