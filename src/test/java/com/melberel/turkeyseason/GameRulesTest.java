/*
 * Checks the number rules behind the game's jobs by driving ShootGame, PlayerStats, the menus and
 * effects directly, reading private fields through Player.get. Small helpers set up common states:
 * hunting starts Autumn Field from the title, scoreFor adds one hit at a chosen streak and returns
 * only that hit's points, spawnTimes checks the round's planned spawn list, and huntSelect opens
 * the hunt menu. Where a test needs XP or upgrades, saved writes them before the Player is
 * constructed, so they are what the game loads. Changes made through PlayerStats are then checked
 * in the database with stored queries.
 */
package com.melberel.turkeyseason;

import static com.melberel.turkeyseason.Player.get;
import static com.melberel.turkeyseason.Player.saved;
import static com.melberel.turkeyseason.Player.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.almevia.effects.FeatherEffect;
import com.almevia.effects.OffsetTracker;
import com.game.core.xmas.HuntScreen;
import com.game.core.xmas.IceLevel;
import com.game.core.xmas.ShootLevel;
import com.game.menu.CountingLabel;
import com.game.menu.HuntButton;
import com.game.menu.HuntSelectMenu;
import com.game.menu.MenuScreen;
import com.game.menu.ResultScreen;
import com.game.menu.ShotgunHud;
import com.game.sprite.Bird;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The rules the jobs rest on: scoring and streak, spawn times, results, XP, upgrades and unlocks. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    /**
     * LEVEL_14_XP is one short of level 15 (one more XP opens Winter Lake), LEVEL_25_XP is exactly
     * level 25's threshold and LEVEL_100_XP exactly level 100's.
     */
    static final long LEVEL_14_XP = 221000, LEVEL_25_XP = 621001, LEVEL_100_XP = 9996001;

    /** Starts Autumn Field from the title menu; the first bird comes 2 s or more later. */
    static Player hunting() {
        final Player player = new Player();
        // Item 0 on the title opens hunt select, and 10 is its first card, Autumn Field.
        player.tap(0);
        player.tap(10);
        return player;
    }

    /**
     * The streak is set before addScore because the hit's multiplier comes from it; taking the
     * difference makes earlier score irrelevant.
     */
    static int scoreFor(final int pStreak, final int pType) {
        final int before = ShootGame.score;
        ShootGame.streak = pStreak;
        ShootGame.addScore(400, 100, pType, "");
        return ShootGame.score - before;
    }

    @Test
    public void aHitScoresItsBaseTimesTheStreakMultiplier() {
        hunting();
        // Rows are streak, then points for types 0, 1 and 2 (base 25, 50, 100). The multiplier is
        // streak + 1 up to streak 11, then grows 0.2 per hit: streak 12 gives 12.2 (25 × 12.2 =
        // 305) and streak 21 gives 14 (100 × 14 = 1400).
        final int[][] expected = { { 0, 25, 50, 100 }, { 1, 50, 100, 200 }, { 11, 300, 600, 1200 }, { 12, 305, 610, 1220 }, { 21, 350, 700, 1400 } };
        for (final int[] row : expected) {
            for (int type = 0; type < 3; type++) {
                assertEquals("streak " + row[0] + " type " + type, row[type + 1], scoreFor(row[0], type));
            }
        }
        // Each type was hit five times across the fifteen hits; ten of them count as special and
        // five toward the bonus count.
        assertEquals(10, ShootGame.specialHits);
        assertEquals(5, ShootGame.getBonusCount());
    }

    @Test
    public void aMissBanksTheStreakMeterOnceAndEndsTheStreak() {
        final Player player = hunting();
        // Streak 5 with type 1 scores 50 × 6 = 300; the miss that follows at an empty spot in the
        // sky then adds 3 from the streak meter.
        scoreFor(5, 1);
        assertEquals(300, ShootGame.score);
        player.tapAt(400, 100);
        assertEquals(303, ShootGame.score);
        assertEquals(0, ShootGame.streak);
        assertEquals(5, ShootGame.bestStreak);
        assertEquals(1, ShootGame.missCount);
        // The second miss starts from streak 0, and an extra bankStreak call adds nothing, so the
        // meter is paid only once; the shot counters still count both shots.
        player.tapAt(400, 100);
        ShootGame.bankStreak();
        assertEquals(303, ShootGame.score);
        assertEquals(2, ShootGame.missCount);
        assertEquals(2, ShootGame.shotsFired);
    }

    @Test
    public void aTapOnTheShotgunOverABirdReloadsAndLeavesTheBirdAlone() {
        final Player player = hunting();
        player.tapAt(400, 100);
        final Bird bird = player.liveBird(10);
        ((com.a.a.v.Entity) get(bird, Bird.class, "body")).setPosition(30, 360);
        player.tapAt(94, 424);
        assertTrue((Boolean) get(bird, Bird.class, "hittable"));
        assertEquals(0, ShootGame.score);
        assertEquals(1, ShootGame.shotsFired);
        // A reload empties the gun at once (one shot had left 2) and fills it to 3 only after its
        // 0.3 s timer.
        assertEquals(0, ShotgunHud.getAmmo());
        player.run(0.3);
        assertEquals(3, ShotgunHud.getAmmo());
    }

    /** The round's spawn times: one a bird, sorted, from 2 s to 4 s before the end, no gap over 4 s, no more than 3 gaps in a row under 0.1 s. */
    static List<Float> spawnTimes() {
        // One call upgrade and up adds birds to the base twelve, so the list holds one time per
        // bird.
        final List<Float> times = (List<Float>) get(ShootGame.instance, ShootGame.class, "shotTimes");
        assertEquals(12 + PlayerStats.getCallStrength(), times.size());
        float previous = 0;
        int bunched = 0;
        for (final float time : times) {
            // The gap is taken from 0 for the first time, so the first bird also comes within 4 s;
            // bunched counts gaps under 0.1 s in a row and resets at any larger gap.
            assertTrue(time >= 2 && time < 30 - 4 && time - previous <= 4);
            bunched = time - previous < 0.1f ? bunched + 1 : 0;
            assertTrue(bunched <= 3);
            previous = time;
        }
        return times;
    }

    @Test
    public void birdsSpawnAtSortedSpreadTimesAndTheRoundEndsFourSecondsAfterTheLast() {
        final Player player = new Player();
        player.tap(0);
        player.press(10, 0);
        // Running in 0.01 s steps until shooting starts makes the start time the round's start,
        // within one step.
        while (!ShootGame.isShooting()) {
            player.run(0.01);
        }
        final long start = SystemClock.uptimeMillis();
        final List<Float> times = spawnTimes();
        // Each spawn comes its gap after the one before (the timer re-arms on the frame it fires),
        // and the round ends 4 s after the last.
        final long firstTick = (Long) get(null, Bird.class, "tick");
        float spawned = 0;
        for (int index = 0; index <= times.size(); index++) {
            while (index < times.size() ? (Long) get(null, Bird.class, "tick") - firstTick <= index : ShootGame.isShooting()) {
                player.run(0.01);
            }
            final float now = (SystemClock.uptimeMillis() - start) / 1000f;
            final float gap = index < times.size() ? times.get(index) - (index == 0 ? 0 : times.get(index - 1)) : 4;
            // Time only moves in 0.01 s steps, so each measured interval may be off the gap plus
            // 0.02 s by up to 0.045 s.
            assertEquals("spawn " + index, gap + 0.02f, now - spawned, 0.045f);
            spawned = now;
        }
        // More draws: 12 birds test the longest gap, 102 (50 call upgrades) the bunching.
        player.run(9);
        // After the results, item 1 of the round-over menu leads to hunt select; each round is
        // then started, checked, paused and quit with two backs.
        player.tap(1);
        for (final int calls : new int[] { 0, 50 }) {
            for (int call = 0; call < calls; call++) {
                // Upgrade index 0 is the call upgrade, so after the first ten rounds fifty of them
                // are bought for the second ten.
                PlayerStats.incrementUpgrade(0);
            }
            for (int round = 0; round < 10; round++) {
                player.tap(10);
                spawnTimes();
                player.back();
                player.back();
                player.run(1);
            }
        }
    }

    @Test
    public void resultsPayTheTurkeyAndAccuracyBonusesAboveTheirThresholds() {
        final Player player = new Player();
        final ResultScreen results = (ResultScreen) get(ShootGame.instance, ShootGame.class, "resultsHud");
        final CountingLabel score = (CountingLabel) get(null, ShootGame.class, "scoreLabel");
        // birds, birds hit, shells fired, misses, bonus: all and none missed; 8 of 12 and 75 %;
        // 7 of 12 and 50 %; half the birds and 5 shells without a miss.
        final int[][] rounds = { { 12, 12, 6, 0, 4000 }, { 12, 8, 20, 5, 1000 + 1125 }, { 12, 7, 10, 5, 875 }, { 12, 6, 5, 0, 0 } };
        for (final int[] round : rounds) {
            final int before = score.getScore();
            // The arguments are birds, birds hit, shells fired and misses; 6.5 s of running lets
            // the bonus finish counting into the score label. Hitting only half the birds with no
            // miss pays nothing at all.
            results.setResults(round[0], round[1], round[2], round[3]);
            player.run(6.5);
            assertEquals(round[4], score.getScore() - before);
        }
    }

    @Test
    public void aCountingScoreGoesOnFromTheShownScore() {
        final Player player = new Player();
        final CountingLabel score = (CountingLabel) get(null, ShootGame.class, "scoreLabel");
        score.setScore(1000, 1);
        CountingLabel.countingEnabled = true;
        // Rising targets must still be counting after 0.5 s, strictly between the shown and target
        // values; a lower target is shown at once. The drop to 400 comes mid-count from 1100, and
        // the climb to 500 must start from 400.
        for (final int target : new int[] { 1100, 400, 500 }) {
            final int shown = (Integer) get(score, CountingLabel.class, "displayed");
            score.setScore(target, 1);
            player.run(0.5);
            final int now = (Integer) get(score, CountingLabel.class, "displayed");
            assertTrue(shown + " to " + target + ": " + now, target < shown ? now == target : now > shown && now < target);
        }
    }

    @Test
    public void holidayHomeBirdsTakenAgainFromTheirPoolsScoreTheirFullPointsAgain() {
        // Level 25 opens Holiday Home, the third card (item 12).
        saved("players", "xp", LEVEL_25_XP);
        final Player player = new Player();
        player.tap(0);
        player.tap(12);
        // One level is taken from each pool and started fresh; showFloatingText must then add each
        // level's full 100 points, 200 together.
        final ShootLevel shoot = (ShootLevel) ((com.a.a.bh.ObjectPool) get(null, HuntScreen.class, "shootLevelPool")).obtain();
        final IceLevel ice = (IceLevel) ((com.a.a.bh.ObjectPool) get(null, HuntScreen.class, "iceLevelPool")).obtain();
        shoot.onSignal(1);
        ice.onSignal(1);
        shoot.startLevel(ShootGame.getStage());
        ice.startLevel(ShootGame.getStage());
        final int before = ShootGame.score;
        Player.call(shoot, ShootLevel.class, "showFloatingText");
        Player.call(ice, IceLevel.class, "showFloatingText");
        assertEquals(100 + 100, ShootGame.score - before);
    }

    @Test
    public void featherSwayMovesEachFeatherFromItsOwnStartingVelocity() {
        final Player player = new Player();
        // One tenth of a second of running lets the emitter spawn the particles read below; the
        // first two get different starting x velocities.
        final com.a.a.y.ParticleSystem feathers = new com.a.a.y.ParticleSystem(new com.a.a.z.RectangleEmitter(96, 96), 100, 100, 2, (com.a.a.av.TextureRegion) get(null, FeatherEffect.class, "featherTextureA"));
        ShootGame.getStage().getLayer(4).attach(feathers);
        feathers.setParticlesSpawnEnabled(true);
        player.run(0.1);
        final List<com.a.a.y.Particle> particles = (List<com.a.a.y.Particle>) get(feathers, com.a.a.y.ParticleSystem.class, "particles");
        particles.get(0).getVelocity().setVelocity(10, 0);
        particles.get(1).getVelocity().setVelocity(50, 0);
        final OffsetTracker sway = new OffsetTracker(-150, 400, 1);
        sway.onInitializeParticle(particles.get(0));
        sway.onInitializeParticle(particles.get(1));
        // Only the first particle is updated after both were initialized; it must keep its own x
        // velocity of 10, not the 50 given to the second, and its y velocity must follow -150 +
        // 550 × age.
        sway.onUpdateParticle(particles.get(0));
        assertEquals(10, particles.get(0).getVelocity().getVelocityX(), 0.01f);
        assertEquals(-150 + 550 * particles.get(0).getAge(), particles.get(0).getVelocity().getVelocityY(), 0.01f);
    }

    @Test
    public void xpRaisesTheLevelAtEachThresholdUpToLevel100() {
        new Player();
        // XP added, then the level: level 2 at 1, 3 at 5001, 4 at 12001, 100 at 9996001.
        final long[][] steps = { { 0, 1 }, { 1, 2 }, { 4999, 2 }, { 1, 3 }, { 6999, 3 }, { 1, 4 }, { LEVEL_100_XP - 12002, 99 }, { 1, 100 }, { 1000000, 100 } };
        long xp = 0;
        for (final long[] step : steps) {
            PlayerStats.addXp((int) step[0]);
            xp += step[0];
            assertEquals("xp " + xp, step[1], PlayerStats.getLevel());
            if (xp == 5000) {
                assertEquals(1, PlayerStats.getXpToNextLevel());
            }
        }
        // One point per level above 1 and none spent gives 99 at level 100; the stored xp is the
        // full running total, cap included.
        assertEquals(99, PlayerStats.getAvailablePoints());
        assertEquals(xp, stored("select xp from players"));
    }

    @Test
    public void upgradesStopAt50AndAtTheLastPointAndTakeBackAndResetGivePointsBack() {
        // Level 100 gives 99 points; 49 + 48 already spent leaves 2.
        saved("players", "xp", LEVEL_100_XP, "callupgrades", 49, "ammoupgrades", 48);
        final Player player = new Player();
        player.tap(128);
        assertEquals(2, PlayerStats.getAvailablePoints());
        player.tap(0);
        // The second call tap is refused at the cap of 50, so only one point is used.
        player.tap(0);
        assertEquals(50, PlayerStats.getCallUpgrades());
        assertEquals(1, PlayerStats.getAvailablePoints());
        player.tap(1);
        // The second ammo tap is refused because no points are left.
        player.tap(1);
        assertEquals(49, PlayerStats.getAmmoUpgrades());
        assertEquals(0, PlayerStats.getAvailablePoints());
        // Taking back ammo returns a point (49 to 48); taking back perception at 0 changes
        // nothing.
        player.tap(993);
        player.tap(995);
        assertEquals(48, PlayerStats.getAmmoUpgrades());
        assertEquals(0, PlayerStats.getPerceptionUpgrades());
        assertEquals(1, PlayerStats.getAvailablePoints());
        // Reset clears all upgrades and returns every point; leaving the screen then saves the
        // zeros.
        player.tap(991);
        assertEquals(0, PlayerStats.getTotalUpgrades());
        assertEquals(99, PlayerStats.getAvailablePoints());
        player.tap(99);
        assertEquals(0, stored("select callupgrades + ammoupgrades from players"));
    }

    static HuntSelectMenu huntSelect(final Player pPlayer) {
        pPlayer.tap(0);
        return MenuScreen.getHuntSelectMenu();
    }

    @Test
    public void winterLakeOpensAtLevel15AndHolidayHomeAtLevel25() {
        final Player player = new Player();
        final HuntSelectMenu huntSelect = huntSelect(player);
        // 221000 XP is level 14, so nothing is newly unlocked yet.
        PlayerStats.addXp((int) LEVEL_14_XP);
        assertEquals("", huntSelect.getNewlyUnlockedHuntName());
        PlayerStats.addXp(1);
        // A new unlock is reported once; the next read returns "".
        assertEquals("Winter Lake", huntSelect.getNewlyUnlockedHuntName());
        assertEquals("", huntSelect.getNewlyUnlockedHuntName());
        assertFalse(((HuntButton) player.item(1)).locked);
        assertTrue(((HuntButton) player.item(2)).locked);
        // This brings XP to 621000, one short of level 25.
        PlayerStats.addXp((int) (LEVEL_25_XP - LEVEL_14_XP - 2));
        assertEquals("", huntSelect.getNewlyUnlockedHuntName());
        PlayerStats.addXp(1);
        assertEquals("Holiday Home", huntSelect.getNewlyUnlockedHuntName());
    }

    @Test
    public void aHuntAlsoOpensWithTheHighScoreInTheHuntItNames() {
        final Player player = new Player();
        final HuntSelectMenu huntSelect = huntSelect(player);
        // 15000 in Autumn Field opens Winter Lake without the level.
        PlayerStats.setHiScore(14999, player.activity.getHuntOne());
        assertEquals("", huntSelect.getNewlyUnlockedHuntName());
        PlayerStats.setHiScore(15000, player.activity.getHuntOne());
        assertEquals("Winter Lake", huntSelect.getNewlyUnlockedHuntName());
        // Even 50000 in Autumn Field does not open Holiday Home; only Winter Lake's score counts
        // toward it, from 30000.
        PlayerStats.setHiScore(50000, player.activity.getHuntOne());
        PlayerStats.setHiScore(29999, player.activity.getHuntTwo());
        assertEquals("", huntSelect.getNewlyUnlockedHuntName());
        PlayerStats.setHiScore(30000, player.activity.getHuntTwo());
        assertEquals("Holiday Home", huntSelect.getNewlyUnlockedHuntName());
        assertEquals(30000, stored("select hiscore from hunts where huntname = ?", "Winter Lake"));
    }
}
