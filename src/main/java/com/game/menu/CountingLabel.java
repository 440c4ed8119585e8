/*
 * A text label that shows prefix + comma-grouped number + suffix, and either jumps to a new value
 * or counts toward it over time, depending on the shared static countingEnabled. setScore and
 * addScore set the target. While counting is on, an update handler that is registered on first use
 * moves a double accumulator by elapsed × speed each frame and rounds it into the shown value.
 * Right-aligned labels treat posX as their right edge and shift left whenever the text length
 * changes.
 */
package com.game.menu;

import java.util.ArrayList;

public final class CountingLabel extends com.a.a.ak.ChangeableText
{
    /**
     * Shared by every label: when false, new values appear at once and the per-frame handler does
     * nothing.
     */
    public static boolean countingEnabled = false;

    private static ArrayList<CountingLabel> instances = new ArrayList<CountingLabel>();

    private int displayed;
    /**
     * Fractional running value; displayed is its rounded copy, so slow speeds still advance over
     * several frames.
     */
    private double currentValue;
    private int targetValue;

    private com.a.a.p.UpdateHandler tween;

    private double speed;
    private String prefix;
    private String suffix;
    private int lastLength;
    /**
     * newLength and lastLength let refreshText realign only when the text length changes;
     * lastLength starts at 0, so the first refresh always realigns.
     */
    private int newLength;
    private com.a.a.be.HorizontalAlign align;
    private float posX;
    boolean tweenStarted = false;

    public CountingLabel(float x, float y, com.a.a.as.Font font, int maxLength, String prefix, String suffix, int initialValue, com.a.a.be.HorizontalAlign align)
    {
        super(x, y, font, new StringBuilder(String.valueOf(prefix)).append(0).toString(), align, maxLength);

        this.posX = x;
        this.prefix = prefix;
        this.suffix = suffix;
        this.align = align;
        this.displayed = 0;

        // Moves the displayed value toward the target every frame while counting is enabled.
        this.tween = new com.a.a.p.UpdateHandler()
        {
            @Override
            public void onUpdate(float elapsed)
            {
                if (countingEnabled)
                {
                    if (targetValue != displayed)
                    {
                        currentValue += elapsed * speed;
                        displayed = (int)Math.round(currentValue);

                        // Overshoot above the target is clamped, and a target below the shown
                        // value is taken at once; the counter follows so the next count starts
                        // from the shown value.
                        if (displayed > targetValue)
                        {
                            displayed = targetValue;
                            currentValue = targetValue;
                        }

                        refreshText();
                    }
                }
            }

            @Override
            public void reset()
            {

            }
        };

        instances.add(this);
    }

    public CountingLabel(float y, com.a.a.as.Font font, String prefix, String suffix)
    {
        // Right-aligned at x 685 with room for 32 characters and an initial value of 0.
        this(685.0f, y, font, 32, prefix, suffix, 0, com.a.a.be.HorizontalAlign.RIGHT);
    }

    /**
     * Registered once and left in place; later calls are skipped through tweenStarted.
     */
    private void startCounting()
    {
        this.registerUpdateHandler(this.tween);
        this.tweenStarted = true;
    }

    private void refreshText()
    {
        // The same string is built twice, once for the display and once to measure its length.
        this.changeText(new StringBuilder(String.valueOf(this.prefix)).append(CommaLabel.withCommas(String.valueOf(this.displayed))).append(this.suffix).toString());

        this.newLength = (new StringBuilder(String.valueOf(this.prefix)).append(CommaLabel.withCommas(String.valueOf(this.displayed))).append(this.suffix).toString()).length();

        if (this.align == com.a.a.be.HorizontalAlign.RIGHT)
        {
            if (this.lastLength != this.newLength)
            {
                this.realignRight();
            }
        }
    }

    private void realignRight()
    {
        // Calls the superclass setPosition so the right-edge anchor in posX is not overwritten.
        super.setPosition(this.posX - this.getWidth(), this.getY());
        this.lastLength = this.newLength;
    }

    public void setColor(float[] color)
    {
        this.setColor(color[0], color[1], color[2]);
    }

    public void setScore(int value, float duration)
    {
        if (!countingEnabled)
        {
            this.targetValue = value;
            this.displayed = value;
            this.currentValue = value;
            this.refreshText();
        }
        else
        {
            // Spreads the gap over duration seconds: from 100 to 400 over 2 seconds gives 150 per
            // second, so after 0.5 seconds the accumulator has gained 75.
            this.speed = (value - this.displayed) / duration;
            this.targetValue = value;

            if (!this.tweenStarted)
            {
                this.startCounting();
            }
        }
    }

    /**
     * Realigns to the right edge whatever the alignment, and shows raw text that is not tied to
     * the score.
     */
    public void setText(String text)
    {
        this.changeText(text);
        this.newLength = text.length();
        this.realignRight();
    }

    /**
     * Zeroes target, shown value and accumulator together so a later count starts from 0.
     */
    public void reset()
    {
        this.targetValue = 0;
        this.displayed = 0;
        this.currentValue = 0.0d;

        this.refreshText();
    }

    @Override
    public void setPosition(float x, float y)
    {
        // Stores x as the new anchor; a right-aligned label keeps its left edge at x until the
        // next length change moves it.
        this.posX = x;
        super.setPosition(x, y);
    }

    public void addScore(int amount, float duration)
    {
        // Adds to the target, not the shown value, so repeated calls while counting stack up.
        this.targetValue += amount;

        if (!countingEnabled)
        {
            this.displayed = this.targetValue;
            this.currentValue = this.targetValue;
            this.refreshText();
        }
        else
        {
            // Sets the speed so that the remaining gap closes in about one second: a gap of 250
            // gives 250 per second.
            this.speed = (this.targetValue - this.displayed) / 1.0f;

            if (!this.tweenStarted)
            {
                this.startCounting();
            }
        }
    }

    public int getScore()
    {
        // Returns the target, which can be ahead of the number on screen while counting.
        return this.targetValue;
    }
}
