/*
 * Runs one shooting round: it builds the HUD, flash and popup widgets on stage layers, draws a
 * random schedule of spawn times, and runs a countdown timer that asks the current Hunt to spawn
 * at each of those times. Taps go through onTap, which spends ammo, counts shots and misses, and
 * banks the running streak into the score. addScore adds points scaled by the streak. Nearly all
 * round state is static, so the class assumes one live game, reached through instance and the
 * static helpers. setHunt must run before startGame, because spawnSpan and hunt are set only
 * there. endGame stops the timer and touch areas and banks the last streak.
 */
package com.melberel.turkeyseason;

import com.game.engine.align.TextAlign;
import com.game.engine.camera.Camera;
import com.game.engine.common.Log;
import com.game.engine.common.MeterPanel;
import com.almevia.effects.AmbientSounds;
import com.game.engine.effects.FlashEffect;
import com.game.sprite.Bird;
import com.game.engine.hunt.Hunt;
import com.game.engine.input.TouchEvent;
import com.game.engine.scene.Stage;
import com.game.engine.text.Label;
import com.game.engine.timer.CountdownTimer;
import com.game.engine.timer.TimerCallback;
import com.game.engine.autumn.TimedShot;
import com.game.menu.Assets;
import com.game.menu.CountingLabel;
import com.game.menu.GameOverMenu;
import com.game.menu.MenuEvent;
import com.game.menu.MenuEventListener;
import com.game.menu.Palette;
import com.game.menu.PauseScreen;
import com.game.engine.ui.PopupText;
import com.game.menu.ResultScreen;
import com.game.menu.MenuScreen;
import com.game.menu.ShotgunHud;
import com.game.menu.StatusButton;
import com.game.menu.Streak;
import com.game.menu.UpgradeScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public final class ShootGame implements MenuEventListener
{
    private MenuScreen screens;
    /**
     * Read from PlayerStats in loadSettings and pushed into ShotgunHud as its maximum.
     */
    private int ammoCapacity;
    private static ShotgunHud shotgunHud;
    public static boolean paused = false;
    private static Stage stage;
    private static Hunt hunt;
    private ResultScreen resultsHud;
    private static StatusButton pauseButton;
    public static int score;
    public static int shotsFired;
    public static int missCount;
    public static int streak;
    public static int specialHits;
    public static int bestStreak;
    public static int combo = 0;
    public static int bestCombo;
    private static int bonusCount;
    public static float spreadRange;
    public static float timeLimit;
    /**
     * Width of the window spawn times are drawn from, set in setHunt as the hunt duration minus 6
     * seconds.
     */
    private static float spawnSpan;
    private static float meterX;
    private static float meterY;
    private static PopupText hitText; // Points text
    public static boolean shotBonus = false;
    private static FlashEffect flash;
    private static FlashEffect shotEffect;
    private static UpgradeScreen upgradeScreen;
    private static boolean shooting = false;
    private static PopupText reloadText; // Reloading text
    private static CountingLabel scoreLabel;
    private static Streak streakMeter;
    /**
     * Working value of snapX; lastX keeps the last position it returned, shared by hit and reload
     * popups.
     */
    private static float clampedX;
    private static float lastX;
    /**
     * Index into shotTimes of the spawn the timer is counting down to.
     */
    private int shotIndex = 0;
    private static float hudInset;
    public static ShootGame instance;
    /**
     * Set once the last spawn is scheduled; the next timer firing then ends the round instead of
     * spawning.
     */
    private boolean finished = false;
    /**
     * Chooses where onEvent sends the player after a menu event.
     */
    private static boolean recoveryMode = false;
    private Random random;
    /**
     * Sorted spawn times in seconds from round start, held as boxed floats in a raw list.
     */
    private ArrayList shotTimes;
    private float nextShotTime = 0.0F;
    private float elapsed = 0.0F;
    private static PauseScreen pauseScreen;
    private Label scoreText;
    private CountdownTimer shotTimer;
    private static MeterPanel meter;
    /**
     * Scratch values for the acceptance check in startGame, reset on each draw.
     */
    private float lastTime;
    private int sameCount;
    
    public ShootGame(final Stage stage, final Camera camera, final float hudInset, final float offsetY, final MenuScreen screens) {
        this.lastTime = 0.0f;
        this.sameCount = 0;
        ShootGame.instance = this;
        ShootGame.hudInset = hudInset;
        this.screens = screens;
        ShootGame.stage = stage;
        this.random = new Random();
        hitText = new PopupText(ShootActivity.font, 0.3f, 10);
        hitText.setColor(Palette.colorGreen[0], Palette.colorGreen[1], Palette.colorGreen[2]);
        reloadText = new PopupText(ShootActivity.font, 0.5f, 1);
        reloadText.setColor(Palette.colorRed[0], Palette.colorRed[1], Palette.colorRed[2]);
        flash = new FlashEffect(Assets.flashTexture, 1);
        shotEffect = new FlashEffect(Assets.shotTexture, 10);
        shotEffect.reset();
        this.scoreText = new Label(0.0f, 0.0f, ShootActivity.font, "Score:");
        this.scoreText.setColor(Palette.colorMid[0], Palette.colorMid[1], Palette.colorMid[2]);
        scoreLabel = new CountingLabel(60.0f, 0.0f, ShootActivity.font, 20, "", "", 0, TextAlign.RIGHT);
        scoreLabel.setColor(Palette.colorMid);
        ShootGame.shotgunHud = new ShotgunHud(hudInset);
        stage.getLayer(4).attach(flash);
        stage.getLayer(4).attach(ShootGame.shotgunHud);
        (ShootGame.pauseButton = new StatusButton()).setShown(false);
        this.loadSettings();
        // The meter sits hudInset in from x 480; offsetY shifts it down from y 30.
        ShootGame.meterX = 480.0f - hudInset;
        ShootGame.meterY = 30.0f + offsetY;
        ShootGame.streakMeter = new Streak(ShootGame.meterX, ShootGame.meterY);
        meter = new MeterPanel();
        meter.attach(ShootGame.streakMeter);
        stage.getLayer(4).attach(meter);
        this.resultsHud = new ResultScreen(ShootGame.scoreLabel, this.scoreText, this);
        this.resultsHud.setShown(false);
        stage.getLayer(4).attach(this.resultsHud);
        stage.getLayer(2).attach(shotEffect);
        stage.getLayer(4).attach(upgradeScreen = new UpgradeScreen(this, camera));
        upgradeScreen.setShown(false);
        stage.getLayer(4).attach(ShootGame.pauseButton);
        ShootGame.pauseScreen = new PauseScreen(ShootGame.stage, camera, this);
        this.shotTimes = new ArrayList();
        // Each firing adds the timer's interval to elapsed, spawns, and re-arms for the gap to the
        // next time. With times [2.3, 3.1], the first firing gives elapsed 2.3 and a 0.8 s wait.
        // The second gives 3.1, runs out of times, sets finished and waits 4 s. The third, at 7.1,
        // calls endGame(true).
        this.shotTimer = new CountdownTimer(this.nextShotTime, new TimerCallback() {
            @Override
            public final void onElapsed(final com.game.engine.timer.DelayTimer timer) {
                ShootGame.this.elapsed += timer.getSeconds();
                if (!ShootGame.this.finished) {
                    ShootGame.hunt.spawn(ShootGame.this.elapsed, ShootGame.stage);
                    ++ShootGame.this.shotIndex;
                    if (ShootGame.this.shotIndex < ShootGame.this.shotTimes.size()) {
                        ShootGame.this.shotTimer.setSeconds((float)ShootGame.this.shotTimes.get(ShootGame.this.shotIndex) - ShootGame.this.elapsed);
                        ShootGame.this.shotTimer.restart();
                    }
                    else {
                        ShootGame.this.finished = true;
                        ShootGame.this.shotTimer.setSeconds(4.0f);
                        MusicController.startSlowFadeOut();
                        ShootGame.this.shotTimer.restart();
                    }
                }
                else {
                    ShootGame.this.endGame(true);
                }
            }
        });
    }
    
    /**
     * Pushes the value up in 20-unit steps until it is at least 20 from the last one returned, so
     * stacked popups don't overlap. lastX 100 and input 110 gives 110, then 130, which is returned
     * and stored.
     */
    private static float snapX(final float clampedX) {
        ShootGame.clampedX = clampedX;
        while (Math.abs(ShootGame.lastX - ShootGame.clampedX) < 20.0f) {
            ShootGame.clampedX += 20.0f;
        }
        return ShootGame.lastX = ShootGame.clampedX;
    }
    
    public static float spawnFactor(final int totalUpgrades) {
        // Decreases slowly as totalUpgrades grows. For example, 0 gives 1.0 and 20 gives
        // 1 - log10(2) ≈ 0.699. At 180 the log reaches 1 and the result hits 0, going negative
        // beyond that.
        return (float)(1.0 - Math.log10(1.0f + totalUpgrades * 0.05f));
    }
    
    /**
     * Adds the streak to the meter and shows the popup. It recomputes bonusPoints, which matches
     * what addScore just added because the streak hasn't changed in between.
     */
    private static void showPopup(final float x, final float y, final float duration, final float rise, final int type, final String label) {
        ShootGame.hitText.show(x, snapX(y), duration, rise, String.valueOf(label) + " +" + bonusPoints(type), ShootGame.stage);
        ShootGame.streakMeter.setStreak(getStreakBonus());
    }
    
    /**
     * Type 2 replaces the caller's label with "Bonus! " and counts a bonus. Every type other than
     * 0, including 2, counts as a special hit.
     */
    public static void addScore(final float x, final float y, final int type, final String label) {
        ShootGame.score += bonusPoints(type);
        ShootGame.scoreLabel.setScore(ShootGame.score, 0.5f);
        if (type == 2) {
            showPopup(x, y, 0.6f, 25.0f, type, "Bonus! ");
            ++ShootGame.bonusCount;
        }
        else {
            showPopup(x, y, 0.4f, 50.0f, type, label);
        }
        if (type != 0) {
            ++ShootGame.specialHits;
        }
    }
    
    /**
     * Does nothing while shooting is off, for example after pauseGame. The shot effect is offset
     * 96 units on each axis and scaled by spreadRange / 48.
     */
    public static void onTap(final TouchEvent event) {
        if (!ShootGame.shooting) {
            return;
        }
        if (ShotgunHud.getAmmo() > 0) {
            ++ShootGame.shotsFired;
            ShotgunHud.consumeAmmo();
            final float x = event.getX();
            final float y = event.getY();
            shotEffect.play(x - 96.0f, y - 96.0f, 0.02f, ShootGame.spreadRange / 48.0f);
            if (ShootGame.shotBonus) {
                ShootActivity.vibrate(110);
            }
            else {
                ShootActivity.vibrate(70);
            }
            // shotBonus is read again after hunt.onShot(). Whatever it holds at that point decides
            // whether this shot banks the streak and counts a miss.
            ShootGame.hunt.onShot();
            ShotgunHud.playShot(x);
            if (!ShootGame.shotBonus) {
                bankStreak();
                ++ShootGame.missCount;
            }
        }
        // Runs even when no round was fired, so a tap on an empty gun shows the reload prompt and
        // side flash, unless shotState is 3. Tapping off the last round shows it too.
        if (ShotgunHud.getAmmo() <= 0 && ShotgunHud.shotState != 3) {
            final float popupX = event.getX() - 100.0f;
            final float popupY = event.getY() - 50.0f;
            ShootGame.reloadText.show(popupX, snapX(popupY), 0.6f, 25.0f, "ReLOaD NoW!", ShootGame.stage);
            playSideFlash(ShotgunHud.rightSide);
            ShotgunHud.playDryFire(event.getX());
            ShootActivity.vibrate(30);
        }
        // The flag applies to one tap only. combo is folded into bestCombo and cleared on every
        // tap.
        ShootGame.shotBonus = false;
        if (ShootGame.combo > ShootGame.bestCombo) {
            ShootGame.bestCombo = ShootGame.combo;
        }
        ShootGame.combo = 0;
    }
    
    /**
     * Setting the same hunt again is a no-op. Otherwise the old hunt is detached from the given
     * stage before the new one loads and attaches. A 30-second hunt gives spawnSpan 24, so spawns
     * fall in [2, 26) and the 4-second tail ends before 30.
     */
    public static void setHunt(final Hunt hunt, final Stage stage) {
        if (hunt == ShootGame.hunt) {
            Log.trace();
            return;
        }
        Log.trace();
        if (ShootGame.hunt == null) {
            Log.trace();
        }
        else {
            Log.trace();
            ShootGame.hunt.detach(stage);
        }
        ShootActivity.getActivity().loadHunt(hunt);
        hunt.attach(stage);
        ShootGame.hunt = hunt;
        ShootGame.spawnSpan = ShootGame.hunt.getDuration() - 4.0f - 2.0f;
        if (MenuScreen.getHuntSelectMenu() != null) {
            MenuScreen.getHuntSelectMenu().refreshHunts();
        }
    }
    
    public static void addToHunt(final Object bird) {
        ShootGame.hunt.add(bird);
    }
    
    /**
     * Clears shooting so taps are ignored. resumeGame doesn't set it back; startShooting does.
     */
    public static void pauseGame(final boolean tapped) {
        ShootGame.pauseButton.setShown(false);
        ShootGame.paused = true;
        ShootGame.stage.setChildScene(ShootGame.pauseScreen);
        ShootGame.shooting = false;
        ShootGame.pauseScreen.open(tapped);
    }
    
    /**
     * Points are 50, 100 or 200 times the streak bonus for type 0, other types and type 2. At
     * streak 4 the bonus is 2.5, giving 125, 250 and 500.
     */
    private static int bonusPoints(final int type) {
        switch (type) {
            default: {
                return Math.round(getStreakBonus() * 100.0f);
            }
            case 0: {
                return Math.round(50.0f * getStreakBonus());
            }
            case 2: {
                return Math.round(200.0f * getStreakBonus());
            }
        }
    }
    
    public static Hunt getHunt() {
        return ShootGame.hunt;
    }
    
    /**
     * Whatever the flag, the upgrade screen is shown at once.
     */
    public static void setRecoveryMode(final boolean recoveryMode) {
        ShootGame.recoveryMode = recoveryMode;
        ShootGame.upgradeScreen.setShown(true);
        ShootGame.upgradeScreen.show(ShootGame.stage);
    }
    
    public static void resumeGame() {
        ShootGame.paused = false;
        ShootGame.pauseScreen.close();
        ShootGame.pauseButton.setShown(true);
    }
    
    /**
     * Mirrored x positions: with hudInset 0 the flash plays at x 660 on the right or 140 on the
     * left, always at y 370.
     */
    public static void playSideFlash(final boolean rightSide) {
        if (rightSide) {
            ShootGame.flash.play(660.0f - ShootGame.hudInset, 370.0f, 0.1f, 20.0f);
        }
        else {
            ShootGame.flash.play(140.0f + ShootGame.hudInset, 370.0f, 0.1f, 20.0f);
        }
    }
    
    public static void startShooting() {
        ShootGame.shooting = true;
    }
    
    /**
     * Unregistering the timer first stops further spawn or end callbacks. Results get the planned
     * bird count, the same sum startGame used, not the spawns that took place. With showResults
     * false, as from exitGame, the results table is left alone.
     */
    private void endGame(final boolean showResults) {
        ShootGame.shooting = false;
        ShootGame.shotgunHud.hidePanel();
        Log.trace();
        ShootGame.stage.unregisterTimer(this.shotTimer);
        // Puts birdsMuted back to what AmbientSounds.setFlags gave this hunt.
        if (ShootGame.hunt.environmentFlags.hasBirdSounds) {
            AmbientSounds.birdsMuted = false;
        }
        ShootGame.pauseButton.setShown(false);
        ShootGame.stage.unregisterTouchArea(ShootGame.shotgunHud);
        ShootGame.stage.unregisterTouchArea(ShootGame.pauseButton);
        if (showResults) {
            this.resultsHud.setResults(ShootGame.hunt.getBirdCount() + PlayerStats.getCallStrength(), ShootGame.specialHits, ShootGame.shotsFired, ShootGame.missCount);
        }
        Log.trace();
        bankStreak();
    }
    
    /**
     * Adds the meter's last value to the score as a whole number, records the best streak, and
     * zeroes the streak and meter.
     */
    public static void bankStreak() {
        ShootGame.score = (int)(ShootGame.score + Streak.getLastValue());
        ShootGame.scoreLabel.setScore(ShootGame.score, 0.5f);
        if (ShootGame.streak > ShootGame.bestStreak) {
            ShootGame.bestStreak = ShootGame.streak;
        }
        ShootGame.streak = 0;
        ShootGame.streakMeter.setStreak(0.0f);
    }
    
    /**
     * Upgrade-driven spawnFactor plus the perception bonus. With 20 total upgrades the first term
     * is about 0.699.
     */
    public static float computeTimeLimit() {
        return spawnFactor(PlayerStats.getTotalUpgrades()) + PlayerStats.getPerceptionBonus();
    }
    
    public static void updateHuntUi() {
        // Unspent upgrade points send the player to the upgrade menu instead of the round-over
        // menu.
        if (PlayerStats.getAvailablePoints() > 0) {
            // Cleared here and set back to true by startGame.
            GameOverMenu.interstitialReady = false;
            MenuScreen.getContinueMenu().show();
        }
        else {
            // Mirrored hunts place the round-over menu from the opposite edge of a 512-wide span.
            if (ShootGame.hunt.mirrored) {
                MenuScreen.getGameOverMenu().setOffset(512 - ShootActivity.marginX);
            }
            else {
                MenuScreen.getGameOverMenu().setOffset(ShootActivity.marginX);
            }
            MenuScreen.getGameOverMenu().show();
        }
    }
    
    public static void flashCenter() {
        ShootGame.flash.play(140.0f, 140.0f, 0.2f, 15.0f);
    }
    
    public static void hideUpgradeScreen() {
        ShootGame.upgradeScreen.hide();
    }
    
    public static boolean hasAmmo() {
        return ShotgunHud.getAmmo() > 0;
    }
    
    public static boolean isShooting() {
        return ShootGame.shooting;
    }
    
    public static Stage getStage() {
        return ShootGame.stage;
    }
    
    public static int getBonusCount() {
        return ShootGame.bonusCount;
    }
    
    /**
     * Has an effect only while shooting. It reloads with 0.5 as the argument.
     */
    public static void slowTimer() {
        if (ShootGame.shooting) {
            ShootGame.shotgunHud.reload(0.5f);
        }
    }
    
    /**
     * Called from the constructor and again from each startGame, so upgrades bought between rounds
     * take effect at the next start.
     */
    private void loadSettings() {
        ShootGame.spreadRange = PlayerStats.getSpreadRange();
        this.ammoCapacity = PlayerStats.getAmmoCapacity();
        ShotgunHud.setMaxAmmo(this.ammoCapacity);
        ShootGame.timeLimit = computeTimeLimit();
        MeterPanel.setTimeLimit(ShootGame.timeLimit);
        TimedShot.resetTimings();
    }
    
    /**
     * Rises 0.5 per streak step up to 11, then 0.1 per step. Streak 0 gives 0.5, 11 gives 6.0 and
     * 21 gives 7.0.
     */
    private static float getStreakBonus() {
        return 0.5f + Math.min(11, ShootGame.streak) * 0.5f + Math.max(0.0f, (ShootGame.streak - 11) * 0.1f);
    }
    
    public final void startGame() {
        ShootGame.paused = false;
        Bird.resetActive();
        System.gc();
        Log.trace();
        MusicController.playShootMusic();
        AmbientSounds.birdsMuted = true;
        ShootGame.combo = 0;
        ShootGame.bestCombo = 0;
        ShootGame.bonusCount = 0;
        ShootGame.streak = 0;
        ShootGame.bestStreak = 0;
        ShootGame.missCount = 0;
        ShootGame.shotBonus = false;
        this.loadSettings();
        ShootGame.shotgunHud.setSide(!PlayerStats.isAmmoLeftSide());
        ShootGame.shotgunHud.showPanel();
        ShootGame.shooting = true;
        ShootGame.stage.registerTouchArea(ShootGame.shotgunHud);
        ShootGame.stage.registerTouchArea(ShootGame.pauseButton);
        ShootGame.pauseButton.setShown(true);
        // Call strength adds extra birds to the hunt's own count.
        final int birdCount = ShootGame.hunt.getBirdCount() + PlayerStats.getCallStrength();
        boolean accepted;
        // Draw sorted spawn times until no more than three are bunched together and no gap exceeds
        // four seconds
        while (true) {
            // The first gap is measured from 0. Since every time is at least 2, a draw whose first
            // time passes 4 is rejected. The number of redraws depends on birdCount against
            // spawnSpan.
            this.shotTimes.clear();
            for (int i = 0; i < birdCount; ++i) {
                this.shotTimes.add(2.0f + this.random.nextFloat() * ShootGame.spawnSpan);
            }
            Collections.sort(this.shotTimes);
            this.lastTime = 0.0f;
            this.sameCount = 0;
            accepted = true;
            for (int j = 0; j < this.shotTimes.size(); ++j) {
                if ((float)this.shotTimes.get(j) - this.lastTime < 0.1f) {
                    ++this.sameCount;
                    if (this.sameCount > 3) {
                        Log.trace();
                        accepted = false;
                        break;
                    }
                }
                else {
                    this.sameCount = 0;
                    if ((float)this.shotTimes.get(j) - this.lastTime > 4.0f) {
                        Log.trace();
                        accepted = false;
                        break;
                    }
                }
                this.lastTime = (float)this.shotTimes.get(j);
            }
            if (accepted) {
                break;
            }
        }
        GameOverMenu.interstitialReady = true;
        ShotgunHud.resetAmmo();
        ShootGame.hunt.start();
        // The timer isn't registered with the stage until the end of this method, after its
        // seconds are set to the first spawn time.
        this.shotTimer.restart();
        ShootGame.score = 0;
        ShootGame.specialHits = 0;
        ShootGame.shotsFired = 0;
        ShootGame.scoreLabel.reset();
        // shotIndex must be back at 0 before it is used to read the first spawn time.
        this.shotIndex = 0;
        this.nextShotTime = 0.0f;
        this.elapsed = 0.0f;
        this.finished = false;
        this.resultsHud.setVisibleRows(true);
        this.resultsHud.setPosition(ShootGame.hunt.getViewX(), 0.0f);
        ShootGame.meter.setPosition(ShootGame.hunt.getViewX(), 0.0f);
        this.resultsHud.setShown(true);
        this.nextShotTime = (float) this.shotTimes.get(this.shotIndex);
        this.shotTimer.setSeconds(this.nextShotTime);
        Log.trace();
        stage.registerTimer(this.shotTimer);
    }
    
    /**
     * The player is saved before either branch runs.
     */
    @Override
    public final void onEvent(final MenuEvent menuEvent) {
        Log.trace();
        PlayerStats.savePlayer();
        // In recovery mode the player goes back to the round-over menu instead of the main menu.
        if (ShootGame.recoveryMode) {
            MenuScreen.getGameOverMenu().show();
            return;
        }
        this.screens.render();
    }
    
    public final void exitGame() {
        this.endGame(false);
        this.resultsHud.setShown(false);
        MenuScreen.getHuntSelectMenu().show();
    }
    
    public final void hideMessage() {
        this.resultsHud.hideResults();
    }
}
