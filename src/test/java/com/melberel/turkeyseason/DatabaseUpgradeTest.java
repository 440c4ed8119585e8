/*
 * Builds an old "playerdata" SQLite database by hand at version 2, 3 or 4, then starts the game
 * through Player and checks what the upgrade left behind. oldDatabase writes the tables, one
 * player row and one hunt row for the chosen version, and stamps its user version.
 * startsWithTheUpgradedDatabase must call it before creating the Player, because the checks right
 * after construction already expect version 5. One more test stamps version 5 on a version-2 file,
 * so no upgrade step runs and the bare row must still be read.
 */
package com.melberel.turkeyseason;

import static com.melberel.turkeyseason.Player.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * A player's database from an older version of the game (the schema HighScoreDb's upgrade steps
 * start from) is upgraded when the game starts, keeping the player and the high scores.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {
    /** Version 2 had no online ids, no metrics and named Autumn Field "DefaultHunt"; 3 had no detail; 4 no lastopenfeintidnum. */
    static void oldDatabase(final int pVersion) {
        // The parent directory is created first because openOrCreateDatabase cannot create the
        // file inside a directory that does not exist yet in a fresh app.
        final File file = RuntimeEnvironment.getApplication().getDatabasePath("playerdata");
        file.getParentFile().mkdirs();
        final SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The base table has ten data columns; version 3 adds three and version 4 one more, so
        // even a version-4 table is short of the 16 columns expected after the upgrade.
        database.execSQL("create table players (_id integer primary key autoincrement, xp integer not null, roundsplayed integer not null, callupgrades integer not null, ammoupgrades integer not null, spreadupgrades integer not null, perceptionupgrades integer not null, musicenabled integer not null, soundenabled integer not null, ammoleftside integer not null, vibrateenabled integer not null"
                + (pVersion >= 3 ? ", playerdbid integer default '-1', pin integer default '-1', lastopenfeintid text default 'NA'" : "")
                + (pVersion >= 4 ? ", detail integer default '-1'" : "") + ");");
        database.execSQL("create table hunts(_id integer primary key autoincrement, huntname text not null, hiscore integer not null);");
        if (pVersion >= 3) {
            // Before version 3 there is no metrics table, so from version 2 the upgrade itself has
            // to create it.
            database.execSQL("CREATE TABLE metrics(_id integer primary key autoincrement, plays text not null);");
        }
        final ContentValues player = new ContentValues();
        final String[] columns = { "xp", "roundsplayed", "callupgrades", "ammoupgrades", "spreadupgrades", "perceptionupgrades", "musicenabled", "soundenabled", "ammoleftside", "vibrateenabled" };
        // Values pair with columns by index: 5001 XP (level 3), 7 rounds, upgrades 1, 0, 1, 0 (two
        // in total), music off, sound on, ammo on the right, vibration on.
        final int[] values = { 5001, 7, 1, 0, 1, 0, 0, 1, 0, 1 };
        for (int index = 0; index < columns.length; index++) {
            player.put(columns[index], values[index]);
        }
        if (pVersion >= 4) {
            player.put("detail", 1);
        }
        database.insert("players", null, player);
        final ContentValues hunt = new ContentValues();
        // Version 2 stored the first hunt under its old name, so the final lookup by "Autumn
        // Field" only finds it if the upgrade renamed the row.
        hunt.put("huntname", pVersion == 2 ? "DefaultHunt" : "Autumn Field");
        hunt.put("hiscore", 4321);
        database.insert("hunts", null, hunt);
        // setVersion writes SQLite's user_version, the number an Android open helper compares with
        // its own to choose upgrade steps; closing lets the game open the file itself.
        database.setVersion(pVersion);
        database.close();
    }

    static void startsWithTheUpgradedDatabase(final int pVersion) {
        oldDatabase(pVersion);
        final Player player = new Player();
        assertEquals(5, stored("pragma user_version"));
        assertEquals(16, stored("select count(*) from pragma_table_info('players')"));
        assertEquals(1, stored("select count(*) from sqlite_master where name = 'metrics'"));
        assertEquals(3, PlayerStats.getLevel());
        assertEquals(2, PlayerStats.getTotalUpgrades());
        assertFalse(PlayerStats.isMusicEnabled() || PlayerStats.isAmmoLeftSide());
        // Versions without the detail column must come out with -1.
        assertEquals(pVersion >= 4 ? 1 : -1, PlayerStats.detail);
        assertEquals(4321, PlayerStats.getHiScore(player.activity.getHuntOne()));
        assertEquals(JobsTest.TITLE_WITH_UPGRADES, player.items());
        // Options, then the first toggle turns music back on (it was 0 in the old row); back and
        // one second of running return to the title, which saves the row.
        player.tap(1);
        player.tap(4, 0);
        player.back();
        player.run(1);
        assertEquals(1, stored("select musicenabled from players"));
        assertEquals(1, stored("select count(*) from hunts where huntname = ?", "Autumn Field"));
    }

    /** A player row without the newer columns is read from the columns every version has. */
    @Test
    public void aPlayerTableWithoutTheNewerColumnsIsReadFromItsRow() {
        oldDatabase(2);
        final SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(RuntimeEnvironment.getApplication().getDatabasePath("playerdata"), null);
        // Stamping version 5 makes the helper treat the file as current, so the players table
        // keeps only the base columns.
        database.setVersion(5);
        database.close();
        final HighScoreDb.DatabaseHelper helper = new HighScoreDb(RuntimeEnvironment.getApplication()).getDbHelper();
        final android.database.Cursor cursor = HighScoreDb.queryPlayer(helper);
        // getLong is called without moving the cursor, so queryPlayer must return it already on
        // the row; column 1 is xp, after _id.
        assertEquals(5001, cursor.getLong(1));
        cursor.close();
        helper.close();
    }

    @Test
    public void upgradesAVersion2Database() {
        startsWithTheUpgradedDatabase(2);
    }

    @Test
    public void upgradesAVersion3Database() {
        startsWithTheUpgradedDatabase(3);
    }

    @Test
    public void upgradesAVersion4Database() {
        startsWithTheUpgradedDatabase(4);
    }
}
