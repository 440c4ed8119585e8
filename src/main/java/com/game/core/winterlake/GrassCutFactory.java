package com.game.core.winterlake;

import com.game.core.pool.ObjectPool;

/**
 * Recycles instances of {@link GrassCutScene} to minimise object allocations.
 */
public final class GrassCutFactory extends ObjectPool {

   /**
    * Pooled instances keep their old rotation and tile until play() resets them.
    */
   @Override
   protected final Object onAllocate() {
      return new GrassCutScene();
   }

   @Override
   protected final void onRecycle(Object item) {
   }
}
