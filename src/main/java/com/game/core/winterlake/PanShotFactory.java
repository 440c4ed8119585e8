package com.game.core.winterlake;

import com.game.core.pool.ObjectPool;

/**
 * Recycles instances of {@link PanShotScene} to minimise object allocations.
 */
public final class PanShotFactory extends ObjectPool {

   /**
    * Pooled instances keep their animation and facing until play() resets them.
    */
   @Override
   protected final Object onAllocate() {
      return new PanShotScene();
   }

   @Override
   protected final void onRecycle(Object item) {
   }
}
