/*
 * Shows the end-of-round results panel and scores the round. setResults fills two ResultRow lines,
 * turkeys hit and accuracy, slides the panel in and starts step 0. Each row reveals its value,
 * then its bonus, on chained one-second timers, adds the bonus to the shared score label and calls
 * advance. advance starts the next row, or after the last row applies XP, level text, hi-score and
 * unlock text, and two seconds later enables taps and fades in the continue prompt. step, finished
 * and levelAtStart carry state from setResults to advance, and hideResults slides the panel back
 * out.
 */
package com.game.menu;

import com.melberel.turkeyseason.PlayerStats;
import com.melberel.turkeyseason.ShootActivity;
import com.melberel.turkeyseason.ShootGame;

import javax.microedition.khronos.opengles.GL10;

/**
 * Acts as a touch area whose hit test depends only on tapEnabled. The labels it shows are children
 * of rootGroup, so one tween on the group moves the whole panel.
 */
public final class ResultScreen extends com.a.a.v.Entity
        implements com.a.a.ad.Scene.TouchArea
{
    private int step = 0;
    /**
     * Parent of every visible panel element, so slideInTween and slideOutTween move them together.
     */
    private com.a.a.b.EntityGroup rootGroup;
    /**
     * Hidden y of the panel, also the start of slideInTween and the end of slideOutTween. With
     * marginY 0 the panel slides between -261 and -10.
     */
    public float baseY;
    private int levelAtStart = 0;
    private com.a.a.aj.Sprite iconSprite;
    private com.a.a.aj.Sprite bottomSprite;
    private String unlockedName;
    private com.a.a.aj.Sprite leftIcon;
    private com.a.a.aj.Sprite rightIcon;
    private com.a.a.aj.Sprite scoreBanner;
    private TextPanel levelLabel;
    private CountingLabel scoreLabel;
    private com.a.a.ak.Text totalLabel;
    private com.a.a.bg.EaseFunction exitEase;
    private com.a.a.bg.EaseFunction enterEase;
    private com.a.a.x.MoveModifier slideInTween;
    private com.a.a.x.MoveModifier slideOutTween;
    private com.a.a.x.MoveModifier riseTween;
    private com.a.a.x.MoveModifier sinkTween;
    private com.a.a.x.FadeInModifier fader;
    private ResultRow turkeyRow;
    private ResultRow accuracyRow;
    private com.a.a.aj.Sprite resultBar;
    private com.a.a.ak.Text huntCompleteLabel;
    private com.a.a.aj.Sprite continueIcon;
    private com.a.a.ak.Text continueLabel;
    /**
     * Set by finishTimer and cleared by setResults. contains returns it, so the screen accepts
     * taps only while the continue prompt is up.
     */
    private boolean tapEnabled = false;
    /**
     * Set by the first completed advance and never cleared here, so every later setResults takes
     * the reuse branch instead of attaching the rows again.
     */
    private boolean finished = false;
    private TextPanel hiScoreLabel;
    private TextPanel unlockLabel;
    private com.a.a.s.Timer finishTimer;

    /**
     * Kept as a float so the bonus uses the unrounded percentage while the row shows the rounded
     * one.
     */
    private float accuracy;

    public ResultScreen(CountingLabel scoreLabel, com.a.a.ak.Text totalLabel, ShootGame game)
    {
        rootGroup = new com.a.a.b.EntityGroup();

        rootGroup.setPosition(0f, -261f + ShootActivity.marginY);
        baseY = -261f + ShootActivity.marginY;
        attachChild(rootGroup);

        iconSprite = new com.a.a.aj.Sprite(482f, 5f, Assets.iconTexture);
        leftIcon = new com.a.a.aj.Sprite(433f, 103f, Assets.leftPlaqueTexture);
        rightIcon = new com.a.a.aj.Sprite(571f, 103f, Assets.rightPlaqueTexture);
        bottomSprite = new com.a.a.aj.Sprite(352f, 46f, Assets.hiScoreFont);

        resultBar = new com.a.a.aj.Sprite(2f, 157f, Assets.panelTexture);
        scoreBanner = new com.a.a.aj.Sprite(437f, 248f, Assets.buttonFont);
        levelLabel = new TextPanel(437f, 298f, Assets.buttonFont, "", com.a.a.be.HorizontalAlign.RIGHT);
        levelLabel.setTextColor(Palette.colorMid);
        resultBar.setRotation(-90f);
        resultBar.setPosition(440f, -47f);
        hiScoreLabel = new TextPanel(437f, 248f, Assets.buttonFont, "Hi-Score!", com.a.a.be.HorizontalAlign.LEFT);
        hiScoreLabel.setTextColor(Palette.colorMid);
        hiScoreLabel.setScale(0.5f);
        hiScoreLabel.setRotation(-20f);
        hiScoreLabel.detachSelf();

        unlockLabel = new TextPanel(412f, 347f, Assets.buttonFont, "Winter Lake Unlocked!", com.a.a.be.HorizontalAlign.CENTER);
        unlockLabel.setScale(1.2f);
        unlockLabel.setVisible(false);

        rootGroup.attachChild(bottomSprite);
        rootGroup.attachChild(resultBar);
        rootGroup.attachChild(levelLabel);
        rootGroup.attachChild(scoreBanner);
        rootGroup.attachChild(iconSprite);
        rootGroup.attachChild(leftIcon);
        rootGroup.attachChild(rightIcon);
        rootGroup.attachChild(unlockLabel);

        this.scoreLabel = scoreLabel;
        this.totalLabel = totalLabel;
        // The passed-in score and total labels are repositioned and reparented into rootGroup, so
        // they travel with the panel.
        this.scoreLabel.setPosition(685f, 266f);
        this.totalLabel.setPosition(475f, 266f);
        rootGroup.attachChild(this.totalLabel);
        rootGroup.attachChild(this.scoreLabel);
        levelLabel.setVisible(false);

        enterEase = Palette.getBackOutEase();
        exitEase = Palette.getQuadInEase();
        // Panel slides along y only, at x 0, from baseY to -10 with a back-out ease. slideOutTween
        // is the reverse path with a quad-in ease.
        slideInTween = new com.a.a.x.MoveModifier(0.8f, 0f, 0f, baseY, -10f, enterEase);
        slideOutTween = new com.a.a.x.MoveModifier(0.8f, 0f, 0f, -10f, baseY, exitEase);
        // Hi-score badge rises at a fixed x of 380 from y -100 to 248. sinkTween plays it back
        // down.
        riseTween = new com.a.a.x.MoveModifier(0.8f, 380f, 380f, -100f, 248f, enterEase);
        sinkTween = new com.a.a.x.MoveModifier(0.8f, 380f, 380f, 248f, -100f, exitEase);
        // One 0.4-second fade is shared by the continue icon and label. finishTimer resets it
        // before registering it on both.
        fader = new com.a.a.x.FadeInModifier(0.4F);
        // Kind 0 shows value/maximum and kind 1 shows value%. The row index puts the turkey row at
        // y 157 and the accuracy row at y 212.
        turkeyRow = new ResultRow("TURKeyS", 0, 0, this);
        accuracyRow = new ResultRow("ACCURacY", 1, 1, this);

        huntCompleteLabel = new com.a.a.ak.Text(388f, 82f, ShootActivity.smallFont, "HUnT CoMPLETE!!!");
        huntCompleteLabel.setColor(Palette.colorMid[0], Palette.colorMid[1], Palette.colorMid[2]);

        continueIcon = new com.a.a.aj.Sprite(275f, 365f, Assets.buttonFont);
        continueLabel = new com.a.a.ak.Text(300f, 380f, ShootActivity.smallFont, "Tap to continue...");
        continueLabel.setColor(Palette.colorLight[0], Palette.colorLight[1], Palette.colorLight[2]);
        continueIcon.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        continueLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        rootGroup.attachChild(continueIcon);
        rootGroup.attachChild(continueLabel);
        rootGroup.attachChild(huntCompleteLabel);

        hiScoreLabel.setVisible(false);
        hideContinuePrompt();

        // Registered by advance once both rows are done. Two seconds later it opens the screen to
        // taps and fades in the prompt.
        finishTimer = new com.a.a.s.Timer(2f, new com.a.a.s.TimerCallback()
        {
            @Override
            public final void onTimePassed(com.a.a.s.Timer timer)
            {
                PlayerStats.getLevel();
                tapEnabled = true;
                continueIcon.setVisible(true);
                continueLabel.setVisible(true);
                fader.reset();
                continueIcon.registerModifier(fader);
                continueLabel.registerModifier(fader);
                ShootGame.updateHuntUi();
            }

        });

    }

    private void setLevelUpVisible(boolean visible)
    {
        levelLabel.setVisible(visible);
    }

    private void hideContinuePrompt()
    {
        continueIcon.setVisible(false);
        continueLabel.setVisible(false);
    }

    /**
     * Starts the row for the current step: 0 is turkeys, 1 is accuracy. Any other step does
     * nothing, and advance only calls this while step is at most 1.
     */
    private void updateStep()
    {
        switch (step)
        {
            case 0:
                turkeyRow.start();
                break;
            case 1:
                accuracyRow.start();
                break;
            default:
                break;
        }
    }

    /**
     * Called by each row's bonus timer, so the score label accumulates both bonuses before advance
     * reads it for XP.
     */
    protected final void addScore(int points)
    {
        scoreLabel.addScore(points, 1f);
    }

    /**
     * turkeyRow shows birdsHit out of total. Its bonus is 2000 when every turkey was taken.
     * Otherwise, if the ratio is above 0.5, the bonus is round(ratio * 100 * 15), so 8 of 10 gives
     * 1200. Anything lower gives 0.
     */
    public final void setResults(int total, int birdsHit, int shotsFired, int misses)
    {
        // Clears the hi-score badge left from the previous round before a new one is scored.
        if (hiScoreLabel.isVisible())
        {
            hiScoreLabel.setVisible(false);
            detachChild(hiScoreLabel);
        }

        // Rows are already attached from an earlier round, so stop the pending finish timer and
        // exit tween, and blank the row labels so the reveal can replay.
        if (finished)
        {
            tapEnabled = false;
            unregisterUpdateHandler(finishTimer);
            rootGroup.unregisterModifier(slideOutTween);
            turkeyRow.resetEntity();
            accuracyRow.resetEntity();
            continueLabel.unregisterModifier(fader);
            continueIcon.unregisterModifier(fader);
            hiScoreLabel.setVisible(false);
        }
        else
        {
            // The first call attaches the rows. Attaching them again on later calls is avoided by
            // the finished flag.
            rootGroup.attachChild(turkeyRow);
            rootGroup.attachChild(accuracyRow);
        }

        // Captured before XP is added in advance, so a higher level afterwards means this round
        // levelled the player up.
        levelAtStart = PlayerStats.getLevel();
        step = 0;

        // Reset before registering so the slide replays from baseY on every round.
        slideInTween.reset();
        rootGroup.registerModifier(slideInTween);

        setLevelUpVisible(false);
        hideContinuePrompt();
        turkeyRow.setValue(birdsHit);
        turkeyRow.setMaximum(total);

        // With total 0 and birdsHit 0 this branch is taken, giving 2000 without reaching the
        // division below.
        if (birdsHit == total)
        {
            turkeyRow.setBonusPoints(2000);
        }
        else if ((float) birdsHit / total > 0.5f)
        {
            turkeyRow.setBonusPoints(Math.round((float) birdsHit / total * 100f * 15f));
        }
        else
        {
            turkeyRow.setBonusPoints(0);
        }

        accuracy = 0f;
        // Accuracy is (shots - misses) / shots * 100, so 20 shots with 5 misses give 75 and a bonus
        // of round(75 * 15) = 1125. No shots give 0% without dividing.
        if (shotsFired > 0)
        {
            accuracy = ((float) shotsFired - misses) / shotsFired * 100f;
            com.a.a.b.Log.log();
            accuracyRow.setValue(Math.round(accuracy));
        }
        else
        {
            accuracyRow.setValue(0);
        }

        // Both bonuses need more than 5 shots, so a perfect round of 5 shots or fewer still gets
        // 0.
        if (misses == 0 && shotsFired > 5)
        {
            accuracyRow.setBonusPoints(2000);
        }
        else if (accuracy > 50f && shotsFired > 5)
        {
            accuracyRow.setBonusPoints(Math.round(accuracy * 15f));
        }
        else
        {
            accuracyRow.setBonusPoints(0);
        }

        com.a.a.b.RoundReport.reportRound(birdsHit, shotsFired, misses, total);
        // Step 0 starts the turkey row, which begins the timer chain that ends in advance.
        updateStep();
    }

    /**
     * Toggles only the score label, total label and score banner. The result rows and other
     * sprites are left as they are.
     */
    public final void setVisibleRows(boolean visible)
    {
        scoreLabel.setVisible(visible);
        totalLabel.setVisible(visible);
        scoreBanner.setVisible(visible);
    }

    /**
     * Coordinates are ignored, so once tapEnabled is true any touch counts as inside.
     */
    @Override
    public final boolean contains(float x, float y)
    {
        return tapEnabled;
    }

    /**
     * Does nothing with the touch and reports it as not handled.
     */
    @Override
    public final boolean onAreaTouched(com.a.a.ao.TouchEvent oEvent)
    {
        return false;
    }

    /**
     * Clears this entity's modifiers and hides the score, prompt and level text. The badge sinks
     * only if a hi-score was shown, and the panel slides back to baseY.
     */
    public final void hideResults()
    {
        clearModifiers();
        setVisibleRows(false);
        hideContinuePrompt();
        setLevelUpVisible(false);

        if (hiScoreLabel.isVisible())
        {
            hiScoreLabel.clearModifiers();
            sinkTween.reset();
            hiScoreLabel.registerModifier(sinkTween);
        }

        unlockLabel.setVisible(false);
        // Removes a slide-in that may still be running so it does not fight the slide-out.
        rootGroup.unregisterModifier(slideInTween);
        slideOutTween.reset();
        rootGroup.registerModifier(slideOutTween);
    }

    /**
     * Called from each row's doneTimer. After the turkey row, step 1 starts the accuracy row.
     * After the accuracy row, step 2 finalises the round.
     */
    public final void advance()
    {
        step++;

        if (step <= 1)
        {
            updateStep();
        }
        else
        {
            // Reset first so the two-second delay before the prompt counts from now on every
            // round.
            finishTimer.reset();
            registerUpdateHandler(finishTimer);

            finished = true;
            // XP equals the final score label value, which already includes both row bonuses.
            PlayerStats.addXp(scoreLabel.getScore());

            // A level gain shows "LEVEL UP! n!". Otherwise the XP still needed is shown with
            // commas, unless the level is 100, where the label stays hidden from setResults.
            if (PlayerStats.getLevel() > levelAtStart)
            {
                levelLabel.setText("LEVEL UP! " + PlayerStats.getLevel() + "!");
                setLevelUpVisible(true);
            }
            else if (PlayerStats.getLevel() != 100)
            {
                levelLabel.setText(CommaLabel.withCommas("" + (int) PlayerStats.getXpToNextLevel()) + " to Level");
                setLevelUpVisible(true);
            }

            // When setHiScore returns true for this hunt, the badge is attached and rises into
            // view.
            if (PlayerStats.setHiScore(scoreLabel.getScore(), ShootGame.getHunt()))
            {
                rootGroup.attachChild(hiScoreLabel);
                riseTween.reset();
                hiScoreLabel.registerModifier(riseTween);
                hiScoreLabel.setVisible(true);
            }

            unlockedName = MenuScreen.getHuntSelectMenu().getNewlyUnlockedHuntName();

            // A name of zero or one characters is treated as nothing unlocked, and the unlock
            // label stays hidden.
            if (unlockedName.length() > 1)
            {
                unlockLabel.setVisible(true);
                unlockLabel.setText(unlockedName + " Unlocked!");
            }

            PlayerStats.addRound();
        }
    }

    /**
     * One result line. start shows the title and registers valueTimer. Each one-second timer
     * registers the next: valueTimer shows the value, bonusTimer shows the bonus and adds it to
     * the owner's score, and doneTimer calls owner.advance. About three seconds pass from start to
     * advance.
     */
    final class ResultRow extends com.a.a.v.Entity
    {
        private int value;
        private int maximum;
        private int bonusPoints;
        private String text;
        /**
         * Set only when doneTimer fires. start then unregisters all three timers before
         * registering again, so a replayed row does not run duplicate handlers.
         */
        boolean timersRegistered = false;
        private int kind;
        private com.a.a.ak.Text titleLabel;
        private com.a.a.ak.ChangeableText valueLabel;
        private CountingLabel bonusLabel;
        private com.a.a.s.Timer valueTimer;
        private com.a.a.s.Timer bonusTimer;
        private com.a.a.s.Timer doneTimer;

        public ResultRow(String title, int kind, int row, final ResultScreen owner)
        {
            this.kind = kind;
            // Rows are 55 apart, so row 0 is at y 157 and row 1 at y 212.
            float rowY = 157.0F + 55.0F * row;
            titleLabel = new com.a.a.ak.Text(325.0F, rowY, ShootActivity.smallFont, title);
            valueLabel = new com.a.a.ak.ChangeableText(480.0F, rowY, ShootActivity.smallFont, "", 32);
            bonusLabel = new CountingLabel(rowY, ShootActivity.smallFont, "", "");
            titleLabel.setVisible(false);
            valueLabel.setVisible(false);
            bonusLabel.setVisible(false);
            titleLabel.setColor(Palette.colorMid[0], Palette.colorMid[1], Palette.colorMid[2]);
            valueLabel.setColor(Palette.colorMid[0], Palette.colorMid[1], Palette.colorMid[2]);
            bonusLabel.setColor(Palette.colorMid[0], Palette.colorMid[1], Palette.colorMid[2]);
            attachChild(titleLabel);
            attachChild(valueLabel);
            attachChild(bonusLabel);
            valueTimer = new com.a.a.s.Timer(1.0F, new com.a.a.s.TimerCallback()
            {
                @Override
                public final void onTimePassed(com.a.a.s.Timer timer)
                {
                    com.a.a.b.Log.log();
                    // Kind 0 shows, for example, "8/10" and kind 1 shows "75%". Any other unlisted
                    // kind leaves the text unchanged but still shows the label.
                    switch (kind)
                    {
                        case 0:
                            valueLabel.changeText(value + "/" + maximum);
                            break;
                        case 1:
                            valueLabel.changeText(value + "%");
                            break;
                        case 2:
                            valueLabel.changeText(text);
                            break;
                        case 3:
                            valueLabel.changeText("" + value);
                            break;
                        default:
                            break;
                    }
                    valueLabel.setVisible(true);
                    ResultRow.this.registerUpdateHandler(bonusTimer);
                }
            });
            bonusTimer = new com.a.a.s.Timer(1.0F, new com.a.a.s.TimerCallback()
            {
                @Override
                public final void onTimePassed(com.a.a.s.Timer timer)
                {
                    com.a.a.b.Log.log();
                    bonusLabel.setVisible(true);
                    // A zero bonus shows "No Bonus" instead of counting up, and owner.addScore
                    // still runs with 0.
                    if (bonusPoints > 0)
                    {
                        bonusLabel.setScore(bonusPoints, 1.0F);
                    }
                    else
                    {
                        bonusLabel.setText("No Bonus");
                    }
                    owner.addScore(bonusPoints);
                    ResultRow.this.registerUpdateHandler(doneTimer);
                }
            });
            doneTimer = new com.a.a.s.Timer(1.0F, new com.a.a.s.TimerCallback()
            {
                @Override
                public final void onTimePassed(com.a.a.s.Timer timer)
                {
                    timersRegistered = true;
                    owner.advance();
                }
            });
        }

        public final void setValue(int value)
        {
            this.value = value;
        }

        /**
         * All three timers are reset so a reused row restarts its chain from the beginning. Only
         * valueTimer is registered here, and the rest follow through the chain.
         */
        public final void start()
        {
            if (timersRegistered)
            {
                unregisterUpdateHandler(valueTimer);
                unregisterUpdateHandler(bonusTimer);
                unregisterUpdateHandler(doneTimer);
            }
            valueTimer.reset();
            bonusTimer.reset();
            doneTimer.reset();
            titleLabel.setVisible(true);
            registerUpdateHandler(valueTimer);
        }

        /**
         * Sets the denominator shown by kind 0.
         */
        public final void setMaximum(int maximum)
        {
            this.maximum = maximum;
        }

        /**
         * Sets the bonus points the row counts up to and adds to the score.
         */
        public final void setBonusPoints(int bonusPoints)
        {
            this.bonusPoints = bonusPoints;
        }

        /**
         * Hides all three labels and resets the bonus counter. Timers are left registered and are
         * handled by start.
         */
        @Override
        public final void resetEntity()
        {
            titleLabel.setVisible(false);
            valueLabel.setVisible(false);
            bonusLabel.setVisible(false);
            bonusLabel.reset();
        }
    }
}
