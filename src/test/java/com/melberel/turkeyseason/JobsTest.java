/*
 * Plays each job of the game end to end through Player: taps on menu items by id, taps at screen
 * points, back presses and runs of the clock, then checks screens, static game state and the saved
 * tables. The lists at the top are the item ids each menu shows: title, title with upgrades, hunt
 * select and round over. Small helpers read private fields: menuScreen from ShootActivity, text
 * and card from TextPanels, popups for the visible popup lines. Each test builds its own Player,
 * first seeding rows with saved where it needs XP, upgrades or high scores.
 */
package com.melberel.turkeyseason;

import static com.melberel.turkeyseason.Player.get;
import static com.melberel.turkeyseason.Player.saved;
import static com.melberel.turkeyseason.Player.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.almevia.effects.AmbientSounds;
import com.game.engine.hunt.Hunt;
import com.game.menu.GameOverMenu;
import com.game.menu.HuntButton;
import com.game.menu.HuntSelectMenu;
import com.game.menu.MenuScreen;
import com.game.menu.PauseScreen;
import com.game.menu.ShotgunHud;
import com.game.menu.TextPanel;
import com.game.menu.UpgradeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

/** One test for each job of the game (DESIGN.md "Its jobs"), played through ShootActivity. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Title ids: 0 hunt select, 1 options, 3 credits; 128 is the upgrades button, which stays once
     * the player is past level 1 even with no points left.
     */
    static final List<Integer> TITLE = Arrays.asList(0, 1, 3);
    static final List<Integer> TITLE_WITH_UPGRADES = Arrays.asList(0, 1, 3, 128);
    /**
     * Ids 10 to 12 are the three hunt cards and -1 goes back; on the round-over menu 0 plays
     * again, 1 opens hunt select and -1 returns to the title.
     */
    static final List<Integer> HUNT_SELECT = Arrays.asList(10, 11, 12, -1);
    static final List<Integer> GAME_OVER = Arrays.asList(0, 1, -1);
    /**
     * 5001 XP is level 3, two upgrade points.
     */
    static final long LEVEL_3_XP = 5001, LEVEL_14_XP = 221000, LEVEL_25_XP = 621001;

    static Object menuScreen() {
        return get(null, ShootActivity.class, "menuScreen");
    }

    static String text(final Object pOwner, final Class<?> pClass, final String pPanel) {
        return (String) get(get(pOwner, pClass, pPanel), TextPanel.class, "text");
    }

    @Test
    public void startLoadsThePlayerAndShowsTheTitleMenuWithMusicAndATip() {
        final Player player = new Player();
        assertEquals(TITLE, player.items());
        // A first start with an empty database leaves exactly one player row.
        assertEquals(1, stored("select count(*) from players"));
        assertTrue(ShootActivity.menuMusic.isPlaying());
        assertTrue(((com.a.a.v.Entity) get(menuScreen(), MenuScreen.class, "tipScreen")).isVisible());
    }

    /** The texts of ShootGame's popup (hitText or reloadText) that are up. */
    static List<String> popups(final String pPopup) {
        final List<String> shown = new java.util.ArrayList<String>();
        // Popup texts stay allocated when hidden, so only the visible ones are collected, in array
        // order.
        for (final com.a.a.ak.ChangeableText text : (com.a.a.ak.ChangeableText[]) get(get(null, ShootGame.class, pPopup), com.game.engine.ui.PopupText.class, "texts")) {
            if (text.isVisible()) {
                shown.add(text.getText());
            }
        }
        return shown;
    }

    static String card(final Player pPlayer, final int pIndex, final String pLine) {
        // pLine picks the panel's "text" or "subText"; on an open card subText holds the high
        // score with grouping commas, and on a locked one both lines together give the unlock
        // rule.
        return (String) get(get(pPlayer.item(pIndex), HuntButton.class, "scoreLabel"), TextPanel.class, pLine);
    }

    @Test
    public void huntSelectShowsThreeCardsWithHighScoresAndKeepsLockedHuntsClosed() {
        saved("hunts", "huntname", "Autumn Field", "hiscore", 12345);
        final Player player = new Player();
        player.tap(0);
        assertEquals(HUNT_SELECT, player.items());
        assertFalse(((HuntButton) player.item(0)).locked);
        assertEquals("12,345", card(player, 0, "subText"));
        assertTrue(((HuntButton) player.item(1)).locked);
        assertEquals("Lv. 15 or 15,000 in Autumn Field", card(player, 1, "text") + card(player, 1, "subText"));
        assertTrue(((HuntButton) player.item(2)).locked);
        // Taps on locked cards are ignored: the menu stays and no hunt starts.
        player.tap(11);
        player.tap(12);
        assertEquals(HUNT_SELECT, player.items());
        assertFalse(ShootGame.isShooting());
        player.tap(-1);
        assertEquals(TITLE, player.items());
    }

    @Test
    public void eachHuntSpawnsBirdsAndATapOnOneHitsItAndScores() {
        // Level 25 opens all three hunts, so each card can be played in turn.
        saved("players", "xp", LEVEL_25_XP);
        final Player player = new Player();
        player.tap(0);
        final Hunt[] hunts = { player.activity.getHuntOne(), player.activity.getHuntTwo(), player.activity.getHuntThree() };
        for (int index = 0; index < 3; index++) {
            player.tap(10 + index);
            // 1.5 s lets the picked hunt start before the checks; two backs (pause, then quit) and
            // one second return to hunt select.
            player.run(1.5);
            assertSame(hunts[index], ShootGame.getHunt());
            assertTrue(ShootGame.isShooting());
            assertTrue(player.shootBird(10));
            // Counters start again for each hunt, so every hunt shows one shot and streak 1.
            assertEquals(1, ShootGame.shotsFired);
            assertEquals("hunt " + index, 1, ShootGame.streak);
            assertTrue(ShootGame.score >= 50);
            assertTrue(popups("hitText").get(0).endsWith("+" + ShootGame.score));
            player.back();
            player.back();
            player.run(1);
            assertEquals(HUNT_SELECT, player.items());
        }
    }

    @Test
    public void aTapOnTheShotgunReloadsTheShellsAfterItsTimer() {
        final Player player = new Player();
        player.tap(0);
        player.tap(10);
        // Only three shells are loaded, so the fourth tap fires nothing and brings up the reload
        // prompt.
        for (int shot = 0; shot < 4; shot++) {
            player.tapAt(400, 100);
        }
        assertEquals(0, ShotgunHud.getAmmo());
        assertEquals(3, ShootGame.shotsFired);
        assertEquals(Arrays.asList("ReLOaD NoW!"), popups("reloadText"));
        // A tap on the shotgun empties the gun at once and fills it only after 0.3 s; the next
        // shot then counts as the fourth.
        player.tapAt(110, 430);
        assertEquals(0, ShotgunHud.getAmmo());
        player.run(0.3);
        assertEquals(3, ShotgunHud.getAmmo());
        player.tapAt(400, 100);
        assertEquals(4, ShootGame.shotsFired);
    }

    @Test
    public void resultsPayXpSaveTheHighScoreNameTheUnlockedHuntAndCountTheRound() {
        // 13 call upgrades use every point of level 14, and one XP more than that makes level 15.
        saved("players", "xp", LEVEL_14_XP, "callupgrades", 13);
        final Player player = new Player();
        player.tap(0);
        player.tap(10);
        assertTrue(player.shootBird(10));
        player.finishRound();
        final long score = ((com.game.menu.CountingLabel) get(null, ShootGame.class, "scoreLabel")).getScore();
        // The round's score is added to XP as is and saved as Autumn Field's high score, so both
        // stored values follow from it.
        assertTrue(score >= 100);
        assertEquals(15, PlayerStats.getLevel());
        assertEquals(LEVEL_14_XP + score, stored("select xp from players"));
        assertEquals(score, stored("select hiscore from hunts where huntname = ?", "Autumn Field"));
        final Object results = get(ShootGame.instance, ShootGame.class, "resultsHud");
        assertEquals("LEVEL UP! 15!", text(results, com.game.menu.ResultScreen.class, "levelLabel"));
        assertEquals("Winter Lake Unlocked!", text(results, com.game.menu.ResultScreen.class, "unlockLabel"));
        assertTrue(((com.a.a.v.Entity) get(results, com.game.menu.ResultScreen.class, "continueLabel")).isVisible());
        // The results accept taps at the screen point, which the continue label invites.
        assertTrue(((com.a.a.ad.Scene.TouchArea) results).contains(400, 240));
        assertEquals(1, get(null, PlayerStats.class, "roundsPlayed"));
    }

    @Test
    public void afterTheRoundPointsLeadToUpgradesThenTheRoundOverMenu() {
        final Player player = new Player();
        player.tap(0);
        player.tap(10);
        assertTrue(player.shootBird(10));
        player.finishRound();
        // The results show only item 0; since the round earned a point, it leads to the upgrade
        // screen first.
        assertEquals(Arrays.asList(0), player.items());
        player.tap(0);
        assertTrue(UpgradeScreen.isShowing);
        player.tap(0);
        assertEquals(1, PlayerStats.getCallUpgrades());
        // Item 99 leaves the upgrade screen, which here leads to the round-over menu.
        player.tap(99);
        assertEquals(GAME_OVER, player.items());
        // Item 0 on the round-over menu plays the same hunt again.
        player.tap(0);
        assertTrue(ShootGame.isShooting());
        player.finishRound();
        assertEquals(GAME_OVER, player.items());
        player.tap(1);
        assertEquals(HUNT_SELECT, player.items());
        player.tap(10);
        player.finishRound();
        player.tap(-1);
        assertEquals(TITLE_WITH_UPGRADES, player.items());
    }

    @Test
    public void upgradesFromTheTitleMenuBuyAndSave() {
        saved("players", "xp", LEVEL_3_XP);
        final Player player = new Player();
        assertEquals(TITLE_WITH_UPGRADES, player.items());
        player.tap(128);
        assertTrue(UpgradeScreen.isShowing);
        // Item 1 buys ammo, one of the two points; leaving saves it, and the next hunt starts with
        // 3 + 1 = 4 shells.
        player.tap(1);
        assertEquals(1, PlayerStats.getAmmoUpgrades());
        assertEquals(1, PlayerStats.getAvailablePoints());
        player.tap(99);
        assertEquals(TITLE_WITH_UPGRADES, player.items());
        assertEquals(1, stored("select ammoupgrades from players"));
        player.tap(0);
        player.tap(10);
        assertEquals(4, ShotgunHud.getAmmo());
    }

    @Test
    public void optionsToggleEachSettingAndKeepItInThePlayerRow() {
        final Player player = new Player();
        player.tap(1);
        // Options holds five toggles that share id 4; the second argument picks one by position.
        assertEquals(Arrays.asList(4, 4, 4, 4, 4), player.items());
        for (int toggle = 0; toggle < 5; toggle++) {
            player.tap(4, toggle);
        }
        // After one tap on each toggle, the four switches read off and detail reads 1; going back
        // to the title saves them to the row.
        assertFalse(PlayerStats.isMusicEnabled() || PlayerStats.isSoundEnabled() || PlayerStats.isVibrateEnabled() || PlayerStats.isAmmoLeftSide());
        assertEquals(1, PlayerStats.detail);
        player.back();
        player.run(1);
        assertEquals(TITLE, player.items());
        assertEquals(0, stored("select musicenabled + soundenabled + vibrateenabled + ammoleftside from players"));
        assertEquals(1, stored("select detail from players"));
    }

    @Test
    public void creditsOpenLinksAndLicencesAndCloseOnExitOrAfter40Seconds() {
        final Player player = new Player();
        player.tap(3);
        assertEquals(Arrays.asList(0, 1, 3, 4, 5), player.items());
        // Items 4, 3 and 5 each start a view intent for a web link, so each is taken from the
        // started-activity queue.
        for (final int link : new int[] { 4, 3, 5 }) {
            player.tap(link);
            final Intent intent = shadowOf(player.activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString().startsWith("http"));
        }
        player.tap(1);
        // Item 1 shows a dialog with the licence text; item 0 then leaves credits.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("licence"));
        player.tap(0);
        assertEquals(TITLE, player.items());
        player.tap(3);
        // Credits still show at 38 s and are gone by 41 s, bracketing the 40 s close.
        player.run(38);
        assertEquals(Arrays.asList(0, 1, 3, 4, 5), player.items());
        player.run(3);
        assertEquals(TITLE, player.items());
    }

    @Test
    public void backLeavesEachScreenPausesAHuntAndExitsFromTheTitle() {
        saved("players", "xp", LEVEL_3_XP);
        final Player player = new Player();
        // Options, credits, hunt select and upgrades each return to the title on back.
        for (final int screen : new int[] { 1, 3, 0, 128 }) {
            player.tap(screen);
            player.back();
            player.run(1);
            assertEquals(TITLE_WITH_UPGRADES, player.items());
        }
        player.tap(0);
        player.tap(10);
        // In a hunt the first back pauses, the next quits to hunt select, then back goes to the
        // title, and only back on the title finishes the activity.
        player.back();
        assertTrue(player.screen() instanceof PauseScreen);
        player.back();
        player.run(1);
        assertEquals(HUNT_SELECT, player.items());
        player.back();
        player.run(1);
        assertFalse(player.activity.isFinishing());
        player.back();
        assertTrue(player.activity.isFinishing());
    }

    @Test
    public void pauseStopsTheHuntAndResumesOrQuitsToHuntSelect() {
        final Player player = new Player();
        player.tap(0);
        player.tap(10);
        // A tap at this point opens the pause screen; 40 s paused must not end the round.
        player.tapAt(52, 52);
        assertTrue(player.screen() instanceof PauseScreen);
        assertFalse(ShootGame.isShooting());
        player.run(40);
        assertFalse(GameOverMenu.menuActive);
        // Resume closes the pause screen (no screen left) and shooting continues; pausing again
        // and taking item 1 quits to hunt select.
        player.tap(0);
        assertNull(player.screen());
        assertTrue(ShootGame.isShooting());
        player.tapAt(52, 52);
        player.tap(1);
        assertEquals(HUNT_SELECT, player.items());
        assertTrue(HuntSelectMenu.menuActive);
    }

    @Test
    public void theNextStartLoadsWhatThePlayerSaved() {
        saved("players", "xp", LEVEL_3_XP);
        saved("hunts", "huntname", "Winter Lake", "hiscore", 777);
        Player player = new Player();
        // Spends a point on spread (item 2), leaves, turns music off in options and returns to the
        // title so both are saved.
        player.tap(128);
        player.tap(2);
        player.tap(99);
        player.tap(1);
        player.tap(4, 0);
        player.back();
        player.run(1);
        // A new Player starts the game again, so every value below comes from the database.
        player = new Player();
        assertEquals(3, PlayerStats.getLevel());
        assertEquals(1, PlayerStats.getSpreadUpgrades());
        assertFalse(PlayerStats.isMusicEnabled());
        assertEquals(777, PlayerStats.getHiScore(player.activity.getHuntTwo()));
    }

    @Test
    public void musicFadesAndEffectsAndVibrationFollowTheSettings() {
        final Player player = new Player();
        final Vibrator vibrator = (Vibrator) player.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Played SoundPool effects are read from the shadow's private list, so their count shows
        // whether effects sounded.
        final List<?> played = (List<?>) get(shadowOf(player.activity.getEngine().getSoundManager().getPool()), org.robolectric.shadows.ShadowSoundPool.class, "playedSounds");
        assertTrue(ShootActivity.menuMusic.isPlaying());
        // Autumn Field's ambience at the title: a bird (SoundPool) or wind (music) sound every few
        // seconds.
        player.run(15);
        assertTrue(played.size() > 0 || AmbientSounds.windSoundA.isPlaying() || AmbientSounds.windSoundB.isPlaying() || AmbientSounds.windSoundC.isPlaying() || AmbientSounds.windSoundD.isPlaying());
        player.tap(0);
        player.tap(10);
        assertTrue(ShootActivity.shootMusic.isPlaying());
        assertFalse(ShootActivity.menuMusic.isPlaying());
        int sounds = played.size();
        player.tapAt(400, 100);
        // With default settings a shot vibrates for 70 ms and plays an effect.
        assertEquals(70, shadowOf(vibrator).getMilliseconds());
        assertTrue(played.size() > sounds);
        while (ShootGame.isShooting()) {
            player.run(0.1);
        }
        // The hunt music fades out over the 8 s from the last bird; the round ends 4 s after it.
        assertTrue(ShootActivity.shootMusic.isPlaying());
        // At the round's end the hunt music is still fading, near 0.125 volume; 4.5 s later it has
        // stopped.
        assertEquals(0.125f, ShootActivity.shootMusic.getVolume(), 0.03f);
        player.run(4.5);
        assertFalse(ShootActivity.shootMusic.isPlaying());
        player.run(4.5);
        player.tap(-1);
        assertTrue(ShootActivity.menuMusic.isPlaying());
        player.tap(1);
        // After the first three toggles, a shot adds no effects, the last vibration lasts 40 ms,
        // and the hunt music stays silent.
        for (int toggle = 0; toggle < 3; toggle++) {
            player.tap(4, toggle);
        }
        assertFalse(ShootActivity.menuMusic.isPlaying());
        sounds = played.size();
        player.back();
        player.run(1);
        player.tap(0);
        player.tap(10);
        player.tapAt(400, 100);
        player.run(10);
        assertEquals(sounds, played.size());
        assertEquals(40, shadowOf(vibrator).getMilliseconds());
        assertFalse(ShootActivity.shootMusic.isPlaying());
        // Picking the hunt faded the (silent) music out; the title's music plays once music is on
        // again.
        player.back();
        // Quit the paused hunt, go back to the title, then turn music on in options; the title
        // music must start again.
        player.back();
        player.run(1);
        player.back();
        player.run(1);
        player.tap(1);
        player.tap(4, 0);
        assertTrue(ShootActivity.menuMusic.isPlaying());
    }
}
