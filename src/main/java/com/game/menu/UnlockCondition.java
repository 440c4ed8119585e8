package com.game.menu;

import com.melberel.turkeyseason.PlayerStats;

/**
 * What opens a hunt: the player reaching a level, or a high score in another hunt. A condition
 * that names no hunt is always met.
 */
public final class UnlockCondition {
    /** The player level that opens the hunt (HuntButton shows it after "Lv."). */
    public final int requiredLevel;
    /** The high score in the hunt named by key that opens the hunt. */
    public final int requiredHiScore;
    /** The name of the hunt whose high score counts, or null. */
    public final String huntName;

    public UnlockCondition(final int pLevel, final int pScore, final String pHuntName) {
        this.requiredLevel = pLevel;
        this.requiredHiScore = pScore;
        this.huntName = pHuntName;
    }

    public boolean isUnlocked() {
        // No named hunt means open from the start, whatever requiredLevel says.
        if (this.huntName == null) {
            return true;
        }
        // Either is enough. With level 5 or 1000 points required, a level 3 player with 1200 in
        // that hunt has it.
        return PlayerStats.getLevel() >= this.requiredLevel || PlayerStats.getHiScoreByName(this.huntName) >= this.requiredHiScore;
    }
}
