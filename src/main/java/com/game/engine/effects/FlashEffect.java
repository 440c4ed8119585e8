package com.game.engine.effects;

import com.game.engine.modifier.Modifier;

/**
 * A flash: a few sprites of one texture, shown in turn at a point and scale and faded out.
 */
public final class FlashEffect extends com.a.a.v.Entity {
    private final com.a.a.aj.Sprite[] flashes;
    private int next = 0;

    /**
     * pCount must be at least 1 for play to have a flash to use.
     */
    public FlashEffect(final com.a.a.av.TextureRegion pTexture, final int pCount) {
        this.flashes = new com.a.a.aj.Sprite[pCount];
        for (int i = 0; i < pCount; i++) {
            final com.a.a.aj.Sprite flash = new com.a.a.aj.Sprite(0.0f, 0.0f, pTexture);
            // Scaled about its centre, so a flash stays centred where it is played.
            flash.setScaleCenter(flash.getWidth() / 2.0f, flash.getHeight() / 2.0f);
            flash.setVisible(false);
            this.attachChild(flash);
            this.flashes[i] = flash;
        }
    }

    /** Hides every flash. */
    public void reset() {
        for (final com.a.a.aj.Sprite flash : this.flashes) {
            // Removes any fade in progress, so its completion cannot run after the reset.
            flash.clearModifiers();
            flash.setVisible(false);
        }
    }

    /** Shows the next flash at (pX, pY), scaled by pScale, fading out over pDuration seconds. */
    public void play(final float pX, final float pY, final float pDuration, final float pScale) {
        final com.a.a.aj.Sprite flash = this.flashes[this.next];
        // Round robin: with 3 flashes the fourth play restarts the first, even mid-fade.
        this.next = (this.next + 1) % this.flashes.length;
        // Drops the previous fade, so its listener cannot hide the flash just shown.
        flash.clearModifiers();
        flash.setPosition(pX, pY);
        flash.setScale(pScale);
        flash.setVisible(true);
        flash.registerModifier(new com.a.a.x.FadeOutModifier(pDuration, new Modifier.Listener() {
            @Override
            public void onComplete() {
                flash.setVisible(false);
            }
        }));
    }
}
