package com.game.core.winterlake;

import com.game.core.pool.ObjectPool;

/**
 * Recycles instances of {@link MusicScene} to minimise object allocations.
 */
public final class MusicFactory extends ObjectPool {

   /**
    * The timer and listener are built once per instance and reused by play().
    */
   @Override
   protected final Object onAllocate() {
      return new MusicScene();
   }

   @Override
   protected final void onRecycle(Object item) {
   }
}
