/*
 * Stores the player profile, a high score per hunt name and a metrics table in the SQLite database
 * "playerdata". DatabaseHelper creates the version 5 schema for a new install and adds columns
 * step by step when it opens an older database. The static query methods take a helper from
 * getDbHelper and return a cursor already on its first row. Each one inserts a default row first
 * when nothing matches. Callers such as PlayerStats get a helper, run a query, read or update, and
 * then close both the cursor and the helper.
 */
package com.melberel.turkeyseason;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.game.engine.core.Util;

public final class HighScoreDb {
    /**
     * Holds the latest helper made by getDbHelper; each call replaces it.
     */
    private DatabaseHelper helper;

    // Context, used to create helper obj.
    private final Context context;

    // Constructor
    public HighScoreDb(Context context) {
        this.context = context;
    }

    // DatabaseHelper. Actually does the database creation and upgrades.
    public static final class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            // A database with a lower stored version makes SQLiteOpenHelper call onUpgrade on the
            // first open, and a missing database makes it call onCreate.
            super(context, "playerdata", null, 5);
        }

        // Triggered when a new dbs needed
        @Override
        public void onCreate(SQLiteDatabase db) {
            // Create a new table within the dbs
            String players = "create table players (_id integer primary key autoincrement, xp integer not null, roundsplayed integer not null, callupgrades integer not null, ammoupgrades integer not null, spreadupgrades integer not null, perceptionupgrades integer not null, musicenabled integer not null, soundenabled integer not null, ammoleftside integer not null, vibrateenabled integer not null, playerdbid integer default '-1', pin integer default '-1', lastopenfeintid text default 'NA',detail integer default '-1',lastopenfeintidnum integer default '-1');";
            // Holds one row per hunt name, added on demand by queryHunt with hiscore 0.
            String hunts = " create table hunts(_id integer primary key autoincrement, huntname text not null, hiscore integer not null);";
            String metrics = "CREATE TABLE metrics(_id integer primary key autoincrement, plays text not null);";
            // Exec the create tables
            db.execSQL(players);
            // A new install gets every version 5 column of players here, including detail and
            // lastopenfeintidnum, so onUpgrade only runs for databases made at earlier versions.
            db.execSQL(hunts);
            db.execSQL(metrics);
        }

        // Upgrading db in-place

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The blocks build on each other. A version 2 database runs this block and both blocks
            // below, since 2 < 4 and 2 < 5. A version 3 database skips this block and runs the
            // other two, and a version 4 database runs only the last.
            if (oldVersion == 2) {
                // Records the version the database had before this upgrade; the later blocks write
                // the same oldVersion again.
                PlayerStats.dbVersion = 2;
                Util.logDebug();

                // Add the new player columns
                String sql = "ALTER TABLE players ADD COLUMN playerdbid DEFAULT '-1';";
                db.execSQL(sql);
                sql = "ALTER TABLE players ADD COLUMN pin DEFAULT '-1';";
                db.execSQL(sql);
                sql = "ALTER TABLE players ADD COLUMN lastopenfeintid DEFAULT 'NA';";
                db.execSQL(sql);
                // add metric table
                sql = "CREATE TABLE metrics(_id integer primary key autoincrement, plays text not null);";
                db.execSQL(sql);
                // switch up the hunt name.
                try {
                    // A failed rename is only logged, so the columns and metrics table added above
                    // are kept.
                    db.execSQL("UPDATE hunts SET huntname = 'Autumn Field' WHERE huntname = 'DefaultHunt';");
                } catch (SQLException e) {
                    Util.logDebug();
                    Util.logDebug();
                }
            }
            if (oldVersion < 4) {
                PlayerStats.dbVersion = oldVersion;
                Util.logDebug();
                // Rows already in players get the declared default '-1' for the new column.
                db.execSQL("ALTER TABLE players ADD COLUMN detail DEFAULT '-1';");
            }
            if (oldVersion < 5) {
                PlayerStats.dbVersion = oldVersion;
                Util.logDebug();
                db.execSQL("ALTER TABLE players ADD COLUMN lastopenfeintidnum DEFAULT '-1';");
            }
        }

        @Override
        public void close() {
            Util.logDebug();
            super.close();
        }
    }

    /**
     * Returns every players row with all sixteen columns, on the first row. An empty table first
     * gets a default profile: zero xp, rounds and upgrades, all four switches set to 1, playerdbid
     * and pin -1, and lastopenfeintid NA. Its detail and lastopenfeintidnum come from the schema
     * defaults. The caller owns the cursor and must close it.
     */
    public static Cursor queryPlayer(DatabaseHelper helper) {
        Cursor cursor = null;
        try {
            cursor = helper.getWritableDatabase().query(true, "players", new String[]{"_id", "xp", "roundsplayed", "callupgrades", "ammoupgrades", "spreadupgrades", "perceptionupgrades", "musicenabled", "soundenabled", "ammoleftside", "vibrateenabled", "playerdbid", "pin", "lastopenfeintid", "detail", "lastopenfeintidnum"}, null, null, null, null, null, null);
            if (cursor.getCount() <= 0) {
                Util.logDebug();
                cursor.close();
                Util.logDebug();
                ContentValues contentValues = new ContentValues();
                contentValues.put("xp", 0);
                contentValues.put("roundsplayed", 0);
                contentValues.put("callupgrades", 0);
                contentValues.put("ammoupgrades", 0);
                contentValues.put("spreadupgrades", 0);
                contentValues.put("perceptionupgrades", 0);
                // Switches are stored as 1 for on; loadPlayer treats any value above 0 as on.
                contentValues.put("musicenabled", 1);
                contentValues.put("soundenabled", 1);
                contentValues.put("ammoleftside", 1);
                contentValues.put("vibrateenabled", 1);
                contentValues.put("playerdbid", -1);
                contentValues.put("pin", -1);
                contentValues.put("lastopenfeintid", "NA");
                // store in DB.
                // cursors updated, so we need to retrieve it again
                long playerId = helper.getWritableDatabase().insert("players", null, contentValues);
                Util.logDebug();
                cursor = helper.getWritableDatabase().query(true, "players", new String[]{"_id", "xp", "roundsplayed", "callupgrades", "ammoupgrades", "spreadupgrades", "perceptionupgrades", "musicenabled", "soundenabled", "ammoleftside", "vibrateenabled", "playerdbid", "pin", "lastopenfeintid", "detail", "lastopenfeintidnum"}, null, null, null, null, null, null);
            }
            if (cursor != null) {
                // Callers read columns at once, so the cursor is left on the first row, as is the
                // fallback cursor in the catch.
                cursor.moveToFirst();
            }
        } catch (SQLException e) {
            // Fall back to the original columns
            Util.logDebug();
            // Repeats the query with only the first eleven columns, none of those that onUpgrade
            // adds. It has no catch of its own, so an exception here reaches the caller.
            cursor = helper.getWritableDatabase().query(true, "players", new String[]{"_id", "xp", "roundsplayed", "callupgrades", "ammoupgrades", "spreadupgrades", "perceptionupgrades", "musicenabled", "soundenabled", "ammoleftside", "vibrateenabled"}, null, null, null, null, null, null);
            cursor.moveToFirst();
        }

        return cursor;
    }

    /**
     * Finds the row whose huntname equals name, passed as a bound selection argument, and returns
     * _id and hiscore on the first row. A name that is not yet stored is inserted with hiscore 0
     * first, so the first call for a new hunt reads back 0.
     */
    public static Cursor queryHunt(String name, DatabaseHelper helper) {
        Cursor cursor = null;
        try {
            cursor = helper.getWritableDatabase().query(true, "hunts", new String[]{"_id", "hiscore"}, "huntname = ?", new String[]{name}, null, null, null, null);
            if (cursor.getCount() <= 0) {
                Util.logDebug();
                cursor.close();

                Util.logDebug();
                // no data to query.
                ContentValues contentValues = new ContentValues();
                contentValues.put("huntname", name);
                contentValues.put("hiscore", 0);
                // store in DB.
                // cursors updated, so we need to retrieve it again
                long huntId = helper.getWritableDatabase().insert("hunts", null, contentValues);
                Util.logDebug();
                cursor = helper.getWritableDatabase().query(true, "hunts", new String[]{"_id", "hiscore"}, "huntname = ?", new String[]{name}, null, null, null, null);
            }
            if (cursor != null) {
                cursor.moveToFirst();
            }
        } catch (SQLException e) {
            // Run the query again
            Util.logDebug();
            // Repeats the query without inserting, so on this path a hunt that does not exist
            // gives an empty cursor.
            cursor = helper.getWritableDatabase().query(true, "hunts", new String[]{"_id", "hiscore"}, "huntname = ?", new String[]{name}, null, null, null, null);
            cursor.moveToFirst();
        }

        return cursor;
    }

    /**
     * Builds a new helper on every call; the database itself opens only when a query calls
     * getWritableDatabase. Returns null if construction throws SQLException.
     */
    public DatabaseHelper getDbHelper() {
        try {
            helper = new DatabaseHelper(context);
        } catch (SQLException e) {
            Util.logDebug();
            return null;
        }
        Util.logDebug();
        return helper;
    }

}
