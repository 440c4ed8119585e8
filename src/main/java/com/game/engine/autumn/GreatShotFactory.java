/*
 * Pool that creates GreatShot instances on demand; its recycle hook is empty.
 */
package com.game.engine.autumn;

import com.game.engine.pool.ObjectPool;

public final class GreatShotFactory extends ObjectPool {
   @Override
   protected final Object create() {
      return new GreatShot();
   }

   @Override
   protected final void recycle(Object item) {
   }
}
