package com.game.engine.touch;

/**
 * Static helpers for the birds' touch handling.
 */
public final class TouchUtils {
    /** Bird prebuilds this many segments. */
    private static final int SEGMENT_COUNT = 100;

    private TouchUtils() {
    }

    /** Called when a reset is posted for a bird that is no longer active. Nothing to do. */
    public static void onStaleRelease() {
    }

    /** Called when a tap lands on a bird inside the collect zone. Nothing to do. */
    public static void onCollectZone() {
    }

    /** Clamps a segment index into 0..99. */
    public static int clampIndex(final int pIndex) {
        // Out-of-range indices pin to the ends: -5 gives 0, 150 gives 99. SEGMENT_COUNT must match
        // Bird's count.
        return Math.max(0, Math.min(TouchUtils.SEGMENT_COUNT - 1, pIndex));
    }
}
