/*
 * Keeps the player's profile in static fields: xp and the level derived from it, rounds played,
 * four upgrade counts and four on/off switches, plus each hunt's cached high score. init must run
 * first to create highScoreDb. loadPlayer fills the fields from the players row and savePlayer
 * writes them back, and each of them opens and closes its own helper. The upgrade counts feed the
 * gameplay formulas and, measured against the level, the number of unspent points. addXp, addRound
 * and checkLevelAchievements compare counts with thresholds and then call Achievements.
 */
package com.melberel.turkeyseason;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.game.engine.core.Achievements;
import com.game.engine.core.Util;
import com.game.engine.social.ShareImage;
import com.game.engine.social.SharePost;
import com.game.engine.hunt.Hunt;
import com.game.menu.CommaLabel;
import com.melberel.turkeyseason.HighScoreDb.DatabaseHelper;

public final class PlayerStats {

    /**
     * HighScoreDb.onUpgrade stores the database version from before the upgrade here.
     */
    public static int dbVersion;
    private static long xp;
    /**
     * level caches the value getLevel derives from xp; loadPlayer and addXp set levelDirty so that
     * the next getLevel call computes it again.
     */
    private static int level = 0;
    private static int levelCache;
    private static int prevLevel = 0;
    private static boolean levelDirty = false;
    private static int roundsPlayed = 0;
    private static int callUpgrades = 0;
    private static int ammoUpgrades = 0;
    private static int spreadUpgrades = 0;
    private static int perceptionUpgrades = 0;
    private static boolean soundEnabled = true;
    private static boolean musicEnabled = true;
    private static boolean ammoLeftSide = true;
    private static boolean vibrateEnabled = true;
    public static long playerDbId = -1;
    public static HighScoreDb highScoreDb;
    public static int pin = -1;
    public static int detail = -1;

    /**
     * Get high score relative to hunt. Cached in the Hunt object.
     */
    public static long getHiScore(Hunt hunt) {
        // A negative hiScore means the hunt has not been read yet. After the first read, the
        // cached value is returned without using the database.
        if (hunt.hiScore < 0) {
            Util.logDebug();
            DatabaseHelper helper = highScoreDb.getDbHelper();
            Cursor cursor = HighScoreDb.queryHunt(hunt.getName(), helper);
            long score = cursor.getInt(1);    // 0 is rowid
            cursor.close();
            helper.close();
            hunt.hiScore = score;
        }
        return hunt.hiScore;
    }

    public static long getHiScoreByName(String name) {
        long hiScore = -1;
        // Only the two hunts held by ShootActivity are matched; any other name logs an error and
        // returns -1.
        if (ShootActivity.getActivity().getHuntOne().getName().equals(name)) {
            hiScore = getHiScore(ShootActivity.getActivity().getHuntOne());
        } else if (ShootActivity.getActivity().getHuntTwo().getName().equals(name)) {
            hiScore = getHiScore(ShootActivity.getActivity().getHuntTwo());
        } else {
            Util.logError();
        }
        return hiScore;
    }

    public static void loadPlayer() {
        DatabaseHelper helper = highScoreDb.getDbHelper();
        Cursor cursor = HighScoreDb.queryPlayer(helper);		// will create if needed
        // The column indexes follow the projection order in HighScoreDb.queryPlayer; index 13,
        // lastopenfeintid, and index 15 are not read.
        xp = cursor.getLong(1);
        roundsPlayed = cursor.getInt(2);
        callUpgrades = cursor.getInt(3);
        ammoUpgrades = cursor.getInt(4);
        spreadUpgrades = cursor.getInt(5);
        perceptionUpgrades = cursor.getInt(6);
        musicEnabled = cursor.getInt(7) > 0;
        soundEnabled = cursor.getInt(8) > 0;
        ammoLeftSide = cursor.getInt(9) > 0;
        vibrateEnabled = cursor.getInt(10) > 0;
        playerDbId = cursor.getInt(11);
        pin = cursor.getInt(12);
        detail = cursor.getInt(14);

        cursor.close();
        helper.close();
        // Makes getLevel work out the level again from the xp just loaded.
        levelDirty = true;

    }

    public static int getCallUpgrades() {
        return callUpgrades;
    }

    public static int getAmmoUpgrades() {
        return ammoUpgrades;
    }

    public static int getSpreadUpgrades() {
        return spreadUpgrades;
    }

    public static int getPerceptionUpgrades() {
        return perceptionUpgrades;
    }

    public static int getTotalUpgrades() {
        return callUpgrades + ammoUpgrades + spreadUpgrades + perceptionUpgrades;
    }

    /**
     * Index 0 is call, 1 is ammo, 2 is spread and 3 is perception, the same order as
     * decrementUpgrade and canUpgrade. Any other value changes nothing. No cap applies here; the
     * limit of 50 is checked in canUpgrade.
     */
    public static void incrementUpgrade(int upgrade) {
        switch (upgrade) {
            case 0:
                callUpgrades += 1;
                break;
            case 1:
                ammoUpgrades += 1;
                break;

            case 2:
                spreadUpgrades += 1;
                break;

            case 3:
                perceptionUpgrades += 1;
                break;
        }
    }

    public static void decrementUpgrade(int upgrade) {
        switch (upgrade) {
            case 0:
                callUpgrades -= 1;
                break;

            case 1:
                ammoUpgrades -= 1;
                break;

            case 2:
                spreadUpgrades -= 1;
                break;

            case 3:
                perceptionUpgrades -= 1;
                break;
        }

        // Don't go below 0
        callUpgrades = Math.max(callUpgrades, 0);
        ammoUpgrades = Math.max(ammoUpgrades, 0);
        spreadUpgrades = Math.max(spreadUpgrades, 0);
        perceptionUpgrades = Math.max(perceptionUpgrades, 0);
    }

    public static void init(Context context) {
        highScoreDb = new HighScoreDb(context);
    }

    public static boolean isSoundEnabled() {
        return soundEnabled;
    }

    public static void setSoundEnabled(boolean soundOn) {
        soundEnabled = soundOn;
    }

    public static boolean isMusicEnabled() {
        return musicEnabled;
    }

    public static void setMusicEnabled(boolean musicOn) {
        PlayerStats.musicEnabled = musicOn;
        if (!musicOn) {
            MusicController.pauseMusic();
        } else {
            MusicController.resumeMusic();
        }
    }

    public static boolean isAmmoLeftSide() {
        return ammoLeftSide;
    }

    public static void setAmmoLeftSide(boolean ammoLeftSide) {
        PlayerStats.ammoLeftSide = ammoLeftSide;
    }

    public static boolean isVibrateEnabled() {
        return vibrateEnabled;
    }

    public static void setVibrateEnabled(boolean vibrateOn) {
        PlayerStats.vibrateEnabled = vibrateOn;
    }

    public static boolean canUpgrade(int stat) {
        switch (stat) {
            case 0:
                return callUpgrades < 50;

            case 1:
                return ammoUpgrades < 50;

            case 2:
                return spreadUpgrades < 50;

            case 3:
                return perceptionUpgrades < 50;
        }
        return false;
    }

    public static void addRound() {
        // roundCount equals roundsPlayed after the increment on the next line, so both thresholds
        // test the new count.
        int roundCount = PlayerStats.roundsPlayed + 1;
        // A new count of 5 to 49 calls unlock once and then updateProgress. A count of 50 to 499
        // calls unlock twice and then updateProgress. A count of 500 or more calls unlock three
        // times, and below 5 only updateProgress runs.
        if (++roundsPlayed >= 5) {
            Achievements.unlock();
            if (roundCount >= 50) {
                Achievements.unlock();
                if (roundCount >= 500) {
                    Achievements.unlock();
                } else {
                    Achievements.updateProgress();
                }
            } else {
                Achievements.updateProgress();
            }
        } else {
            Achievements.updateProgress();
        }
    }

    public static float calcPerceptionBonus(int perceptionCount) {
        // The bonus has three tiers: 0.01 per upgrade, plus 0.02 for each of the first 5, plus
        // 0.005 for each of the first 30. For example, 10 upgrades give 0.1 + 0.1 + 0.05 = 0.25.
        float bonus = 0.01f * perceptionCount;
        bonus += 0.02f * Math.min(5, perceptionCount);
        bonus += 0.005f * Math.min(30, perceptionCount);
        return bonus;
    }

    public static float getPerceptionBonus() {
        return calcPerceptionBonus(perceptionUpgrades);
    }

    private static long xpForLevel(int n) {
        // Level 1 needs 0 xp and level 2 needs 1. Each later step adds 5000 plus 2000 more than
        // the step before, so level 3 needs 5001 and level 4 needs 12001.
        if (n == 1) {
            levelCache = 0;
            return 0;
        }
        int requiredXp = 1;
        for (int i = 2; i < n; i++) {
            requiredXp += 5000L + ((i - 2) * 2000L);
        }
        return requiredXp;
    }

    static public int getAvailablePoints() {
        // Each level above 1 earns one point, minus the upgrades already spent. Level 5 with 2
        // upgrades leaves 5 - 3 = 2, and level 1 with none leaves 0.
        return (getLevel() - (getTotalUpgrades() + 1));
    }

    /////// XP /////

    public static void resetUpgrades() {
        callUpgrades = 0;
        ammoUpgrades = 0;
        spreadUpgrades = 0;
        perceptionUpgrades = 0;
    }

    public static long getXpToNextLevel() {
        // At level 100 this asks for the xp of level 101, which xpForLevel still computes.
        return xpForLevel(getLevel() + 1) - xp;
    }

    public static void addXp(int gainedXp) {
        // prevLevel reads the cached level field, not getLevel, so it holds the level from the
        // last time it was computed.
        prevLevel = level;
        xp += gainedXp;
        levelDirty = true;
        // This is true when the gain raised the level, and on every gain once level 100 is
        // reached.
        if (prevLevel < getLevel() || getLevel() == 100) {
            String lvlTxt = "Level " + getLevel() + ", " + CommaLabel.withCommas("" + xp) + " pts.";

            new SharePost();
            new ShareImage();
            new SharePost.Callback() {
            };
        }
        // Every gain is saved at once, before the achievement checks.
        savePlayer();
        // The thresholds test this single gain, not total xp. The two highest also need the
        // current hunt to have index 0 or 1 respectively.
        if (gainedXp >= 15000) {
            Achievements.unlock();
        }
        if (gainedXp >= 30000) {
            Achievements.unlock();
        }
        if ((gainedXp >= 50000) && (ShootGame.getHunt().huntIndex == 0))
        {
            Achievements.unlock();
        }
        if ((gainedXp >= 75000) && (ShootGame.getHunt().huntIndex == 1))
        {
            Achievements.unlock();
        }
    }

    /**
     * Keeps level computed once from previous value until dirty flag is set true.
     */
    public static int getLevel() {
        if (levelDirty) {
            levelDirty = false;
            // Finds the first level whose requirement is above xp; the player's level is the one
            // before it. With xp 0 the loop stops at level 2, which needs 1, giving level 1. With
            // xp 5000 it stops at level 3, which needs 5001, giving level 2. Any xp at or above
            // the level 100 requirement gives 100.
            for (int i = 1; i <= 100; i++) {
                if (xp < xpForLevel(i)) {
                    level = i - 1;
                    return level;
                }
            }
            level = 100;
            return level;
        } else {
            return level;
        }
    }

    public static int getCallStrength() {
        // Uses the same tiers as perception, so 10 upgrades give 10 + 10 + 10 = 30.
        int callStrength = 0;
        callStrength += 1 * callUpgrades;
        callStrength += 2 * Math.min(5, callUpgrades);
        callStrength += 1 * Math.min(30, callUpgrades);
        return callStrength;
    }

    public static int getAmmoCapacity() {
        // Starts at 3 and adds one per upgrade, so the cap of 50 gives 53.
        int ammoCapacity = 3;
        ammoCapacity += 1 * ammoUpgrades;
        return ammoCapacity;
    }

    public static float getSpreadRange() {
        // Starts at 18, so 10 upgrades give 18 + 12 + 20 + 10 = 60.
        float spreadRange = 18.0f;
        spreadRange += 1.2f * spreadUpgrades;
        spreadRange += 4.0f * Math.min(5, spreadUpgrades);
        spreadRange += 1.0f * Math.min(30, spreadUpgrades);
        return spreadRange;
    }

    ////// DB /////

    public static boolean setHiScore(long score, Hunt hunt) {
        boolean newHi = false;
        long currentHi = PlayerStats.getHiScore(hunt);
        // Only a strictly higher score is stored; an equal score returns false.
        if (score > currentHi) {
            hunt.hiScore = score;		// update the cache

            DatabaseHelper helper = highScoreDb.getDbHelper();
            Cursor cursor = null;
            String huntName = hunt.getName();
            Util.logDebug();
            // The query makes sure a row exists for this hunt before the update, inserting one
            // with 0 if needed. After that its cursor is only closed.
            cursor = HighScoreDb.queryHunt(huntName, helper);
            ContentValues values = new ContentValues();
            values.put("hiscore", score);
            helper.getWritableDatabase().update("hunts", values, "huntname = ?", new String[]{huntName});
            cursor.close();
            helper.close();
            newHi = true;
        }
        return newHi;
    }

    public static void savePlayer() {
        DatabaseHelper helper = highScoreDb.getDbHelper();
        Util.logDebug();
        // This call is made so that an empty table gets its default row. The update below changes
        // the row with _id 1, which is the id that first row gets in a new table. playerdbid, pin,
        // lastopenfeintid and lastopenfeintidnum are not written here.
        Cursor cursor = HighScoreDb.queryPlayer(helper);// will create if needed
        ContentValues values = new ContentValues();
        values.put("xp", xp);
        values.put("roundsplayed", roundsPlayed);
        values.put("callupgrades", callUpgrades);
        values.put("ammoupgrades", ammoUpgrades);
        values.put("spreadupgrades", spreadUpgrades);
        values.put("perceptionupgrades", perceptionUpgrades);
        // The on/off switches are stored through ContentValues as booleans, and loadPlayer reads
        // them back as values greater than 0.
        values.put("musicenabled", musicEnabled);
        values.put("soundenabled", soundEnabled);
        values.put("ammoleftside", ammoLeftSide);
        values.put("vibrateenabled", vibrateEnabled);
        values.put("detail", detail);
        helper.getWritableDatabase().update("players", values, "_id = \"1\"", null);
        cursor.close();
        helper.close();
    }

    public static void checkLevelAchievements() {
        Util.logDebug();
        // Each threshold that is met calls unlock, so a level of 100 makes three calls.
        if (getLevel() >= 10) {
            Achievements.unlock();
        }
        if (getLevel() >= 50) {
            Achievements.unlock();
        }
        if (getLevel() >= 100) {
            Achievements.unlock();
        }
    }
}
