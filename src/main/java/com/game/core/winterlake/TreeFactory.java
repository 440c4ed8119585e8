package com.game.core.winterlake;

import com.game.core.pool.ObjectPool;

/**
 * Recycles instances of {@link TreeScene} to minimise object allocations.
 */
public final class TreeFactory extends ObjectPool {

   /**
    * Pooled instances keep their mirroring and rotation until play() resets them.
    */
   @Override
   protected final Object onAllocate() {
      return new TreeScene();
   }

   @Override
   protected final void onRecycle(Object item) {
   }
}
