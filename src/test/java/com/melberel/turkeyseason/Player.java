package com.melberel.turkeyseason;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.game.menu.ContinueMenu;
import com.game.menu.CountingLabel;
import com.game.menu.GameOverMenu;
import com.game.menu.HuntSelectMenu;
import com.game.menu.UpgradeScreen;
import com.game.sprite.Bird;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * Plays ShootActivity as a player would: starts it, lets time pass, taps the camera (800x480)
 * through the activity's view, taps the menu item with a given id on the screen that is up,
 * shoots a bird and presses Back.
 */
final class Player {
    final ShootActivity activity;

    Player() {
        // The game keeps its screens' state in static fields; a new run starts from a fresh
        // process.
        ShootGame.paused = false;
        HuntSelectMenu.menuActive = GameOverMenu.menuActive = ContinueMenu.menuActive = UpgradeScreen.isShowing = false;
        set(ShootGame.class, "shooting", false);
        com.game.menu.ShotgunHud.shotState = 0;
        CountingLabel.countingEnabled = false;
        // Every track's setDataSource needs media info: 60000 ms long with no preparation delay.
        // This must be set before the activity is built, because the tracks load during setup.
        ShadowMediaPlayer.setMediaInfoProvider(pDataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        this.activity = Robolectric.buildActivity(ShootActivity.class).setup().get();
        // Gives the title menu time to come up before the first tap.
        run(1.5);
    }

    void run(final double pSeconds) {
        // The cast truncates to whole milliseconds: 1.5 s gives 1500 ms, and anything under 1 ms
        // gives no time at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
    }

    void tapAt(final float pX, final float pY) {
        final View view = this.activity.getEngine().getView();
        // Scales camera coordinates to view pixels. For example, on a 1600x960 view a tap at (400,
        // 240) lands at (800, 480). A view of size 0 sends every tap to (0, 0).
        final float x = pX * view.getWidth() / 800f, y = pY * view.getHeight() / 480f;
        final long time = SystemClock.uptimeMillis();
        // Down and up share one point, so a menu sees the touch come up on the item it went down
        // on and counts a click.
        this.activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        this.activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The screen that is up: the main scene's child scene (a menu), or null during a hunt. */
    com.a.a.ad.Scene screen() {
        return ShootGame.getStage().getChildScene();
    }

    /** Taps the middle of the pNth item with id pId on the screen that is up. */
    void press(final int pId, final int pNth) {
        int nth = pNth;
        // The items list is read off MenuScene itself, so the screen must be a MenuScene. During a
        // hunt the screen is null, and the field read throws NullPointerException, not the
        // AssertionError below.
        for (final com.a.a.ah.MenuItem item : (List<com.a.a.ah.MenuItem>) get(screen(), com.a.a.af.MenuScene.class, "items")) {
            final com.a.a.v.Entity entity = (com.a.a.v.Entity) item;
            // The count only goes down on items with a matching id, so pNth 0 is the first such
            // item and 1 skips one. A negative pNth never matches.
            if (item.getID() == pId && nth-- == 0) {
                final float[] middle = entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
                // Taps are given in camera coordinates, so an item outside 800x480 could not be
                // reached by a player.
                if (middle[0] < 0 || middle[0] > 800 || middle[1] < 0 || middle[1] > 480) {
                    throw new AssertionError("item " + pId + " is off screen at " + middle[0] + "," + middle[1]);
                }
                tapAt(middle[0], middle[1]);
                return;
            }
        }
        throw new AssertionError("no item " + pId + " on " + screen());
    }

    /** Taps the pNth item with id pId, then lets 1 s pass. */
    void tap(final int pId, final int pNth) {
        press(pId, pNth);
        run(1);
    }

    void tap(final int pId) {
        tap(pId, 0);
    }

    com.a.a.ah.MenuItem item(final int pIndex) {
        // pIndex counts all items in the order they were added, whatever their ids. An index out
        // of range throws IndexOutOfBoundsException.
        return ((List<com.a.a.ah.MenuItem>) get(screen(), com.a.a.af.MenuScene.class, "items")).get(pIndex);
    }

    /** The ids of the items on the screen that is up. */
    List<Integer> items() {
        final List<Integer> ids = new java.util.ArrayList<Integer>();
        for (final com.a.a.ah.MenuItem item : (List<com.a.a.ah.MenuItem>) get(screen(), com.a.a.af.MenuScene.class, "items")) {
            ids.add(item.getID());
        }
        return ids;
    }

    /** Lets the hunt run out (shooting stops), then the results panel play for 9 s. */
    void finishRound() {
        // Waits at most 60 s. If the hunt is still shooting after that, it goes on to the 9 s
        // without failing.
        for (int second = 0; second < 60 && ShootGame.isShooting(); second++) {
            run(1);
        }
        run(9);
    }

    void back() {
        // A full key press needs the down and then the up.
        this.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        this.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Taps the middle of a live bird that can be shot (on screen, not behind the HUD or in the collect zone); false if there is none. */
    boolean shootBird() {
        for (final Object bird : (List<?>) get(null, Bird.class, "instances")) {
            final com.a.a.v.Entity body = (com.a.a.v.Entity) get(bird, Bird.class, "body");
            // Sums the bird's and its body's positions, then adds 64 scaled by the body. For
            // example, bird (100, 50), body (10, 0) and scale 0.5 give (142, 82).
            final float x = body.getX() + ((Bird) bird).getX() + body.getScale() * 64, y = body.getY() + ((Bird) bird).getY() + body.getScale() * 64;
            // A tap inside the shotgun HUD or the pause button is left out, so it cannot hit them
            // instead of the bird.
            if ((Boolean) get(bird, Bird.class, "active") && (Boolean) get(bird, Bird.class, "hittable") && x > 0 && x < 800 && y > 0 && y < 480
                    && !((com.a.a.ad.Scene.TouchArea) get(null, ShootGame.class, "shotgunHud")).contains(x, y) && !((com.a.a.ad.Scene.TouchArea) get(null, ShootGame.class, "pauseButton")).contains(x, y)
                    && !(Boolean) call(bird, Bird.class, "isInCollectZone")) {
                // One shot per call: only the first bird that qualifies is tapped.
                tapAt(x, y);
                return true;
            }
        }
        return false;
    }

    /** Lets up to pSeconds pass until a bird is in play, and returns it. */
    Bird liveBird(final double pSeconds) {
        // Adding 0.1 ten times gives 0.9999999999999999, so pSeconds 1 allows 11 steps, or 1.1 s.
        // No time passes if a bird is ready at once.
        for (double time = 0; time < pSeconds; time += 0.1) {
            for (final Object bird : (List<?>) get(null, Bird.class, "instances")) {
                if ((Boolean) get(bird, Bird.class, "active") && (Boolean) get(bird, Bird.class, "hittable")) {
                    return (Bird) bird;
                }
            }
            run(0.1);
        }
        // Fails the test instead of returning null; shootBird(double) returns false instead.
        throw new AssertionError("no bird came");
    }

    /** Lets up to pSeconds pass until a bird can be shot, and shoots it. */
    boolean shootBird(final double pSeconds) {
        for (double time = 0; time < pSeconds; time += 0.1) {
            if (shootBird()) {
                return true;
            }
            run(0.1);
        }
        return false;
    }

    /** Stores values in the saved player row (pColumnValues: column, value, ...) or adds a row to another table. */
    static void saved(final String pTable, final Object... pColumnValues) {
        final android.content.ContentValues values = new android.content.ContentValues();
        for (int index = 0; index < pColumnValues.length; index += 2) {
            // Values go in as strings, so null becomes "null". An odd count of arguments throws on
            // the last column name.
            values.put((String) pColumnValues[index], String.valueOf(pColumnValues[index + 1]));
        }
        final HighScoreDb.DatabaseHelper helper = new HighScoreDb(RuntimeEnvironment.getApplication()).getDbHelper();
        if (pTable.equals("players")) {
            HighScoreDb.queryPlayer(helper).close();
            // With no where clause this changes every row in players, and nothing if there is no
            // row.
            helper.getWritableDatabase().update(pTable, values, null, null);
        } else {
            helper.getWritableDatabase().insert(pTable, null, values);
        }
        helper.close();
    }

    /** The number the query reads from the game's database. */
    static long stored(final String pQuery, final String... pArguments) {
        final HighScoreDb.DatabaseHelper helper = new HighScoreDb(RuntimeEnvironment.getApplication()).getDbHelper();
        final android.database.Cursor cursor = helper.getReadableDatabase().rawQuery(pQuery, pArguments);
        // Only the first column of the first row is read. An empty result makes getLong throw.
        cursor.moveToFirst();
        final long value = cursor.getLong(0);
        cursor.close();
        helper.close();
        return value;
    }

    static Object get(final Object pTarget, final Class<?> pClass, final String pName) {
        try {
            // getDeclaredField does not look in superclasses, which is why the declaring class is
            // passed in. A null pTarget reads a static field.
            final Field field = pClass.getDeclaredField(pName);
            field.setAccessible(true);
            return field.get(pTarget);
        } catch (final ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Object call(final Object pTarget, final Class<?> pClass, final String pName) {
        try {
            // Takes no-argument methods only. An exception thrown inside the method arrives
            // wrapped and fails the test as an AssertionError.
            final java.lang.reflect.Method method = pClass.getDeclaredMethod(pName);
            method.setAccessible(true);
            return method.invoke(pTarget);
        } catch (final ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void set(final Class<?> pClass, final String pName, final Object pValue) {
        try {
            final Field field = pClass.getDeclaredField(pName);
            field.setAccessible(true);
            // Sets static fields only. A boxed value is unwrapped for a primitive field.
            field.set(null, pValue);
        } catch (final ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
