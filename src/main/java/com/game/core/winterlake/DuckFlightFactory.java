package com.game.core.winterlake;

import com.game.core.pool.ObjectPool;

/**
 * Recycles instances of {@link DuckFlightScene} to minimise object allocations.
 */
public final class DuckFlightFactory extends ObjectPool {

   /**
    * Pooled DuckFlightScene instances carry their old flags until play() resets them.
    */
   @Override
   protected final Object onAllocate() {
      // No per-instance arguments, so batchAllocate can create all instances up front.
      return new DuckFlightScene();
   }

   @Override
   protected final void onRecycle(Object item) {
   }
}
