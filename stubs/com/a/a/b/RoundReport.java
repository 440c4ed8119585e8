package com.a.a.b;

/**
 * Engine stand-in: the round report (best score, score, misses, shots). Plain stand-in: it sends
 * nothing anywhere.
 */
public final class RoundReport {
    public static void reportRound(final int pBest, final int pScore, final int pMisses, final int pShots) {
    }
}
