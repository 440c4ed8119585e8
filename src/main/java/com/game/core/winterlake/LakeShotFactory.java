package com.game.core.winterlake;

import com.game.core.pool.ObjectPool;

/**
 * Recycles instances of {@link LakeShotScene} to minimise object allocations.
 */
public final class LakeShotFactory extends ObjectPool {

   /**
    * Pooled scenes keep their state, so play() must restore everything a previous run changed.
    */
   @Override
   protected final Object onAllocate() {
      // onRecycle resets nothing, so each instance is reset by play() when it is reused.
      return new LakeShotScene();
   }

   @Override
   protected final void onRecycle(Object item) {
   }
}
