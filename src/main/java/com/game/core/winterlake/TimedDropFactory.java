package com.game.core.winterlake;

import com.game.core.pool.ObjectPool;

/**
 * Recycles instances of {@link TimedDropScene} to minimise object allocations.
 */
public final class TimedDropFactory extends ObjectPool {

   /**
    * velocity, acceleration and timeScale are all set again in play(), so recycling needs no
    * reset.
    */
   @Override
   protected final Object onAllocate() {
      return new TimedDropScene();
   }

   @Override
   protected final void onRecycle(Object item) {
   }
}
