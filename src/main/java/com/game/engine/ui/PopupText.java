package com.game.engine.ui;

import com.game.engine.modifier.Modifier;
import com.game.engine.modifier.MoveModifier;
import com.game.engine.scene.Stage;

/**
 * Text that pops up at a point, rises and then fades out. It keeps a few texts and takes the
 * next one for each show, so that many popups can be up at once.
 */
public final class PopupText {
    private final com.a.a.ak.ChangeableText[] texts;
    private final float fadeTime;
    private int next = 0;

    /**
     * pCount must be at least 1; at most pCount popups show at once before the oldest is reused.
     */
    public PopupText(final com.a.a.as.Font pFont, final float pFadeTime, final int pCount) {
        this.fadeTime = pFadeTime;
        this.texts = new com.a.a.ak.ChangeableText[pCount];
        for (int i = 0; i < pCount; i++) {
            this.texts[i] = new com.a.a.ak.ChangeableText(0.0f, 0.0f, pFont, "", 32);
            this.texts[i].setVisible(false);
        }
    }

    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        for (final com.a.a.ak.ChangeableText text : this.texts) {
            text.setColor(pRed, pGreen, pBlue);
        }
    }

    /**
     * Shows pText at (pX, pY) on the stage's top layer; it rises by pRise over pDuration seconds,
     * then fades out and hides.
     */
    public void show(final float pX, final float pY, final float pDuration, final float pRise, final String pText, final Stage pStage) {
        final com.a.a.ak.ChangeableText text = this.texts[this.next];
        // Round robin: with 3 texts the fourth show takes the first back, even mid-fade.
        this.next = (this.next + 1) % this.texts.length;
        // Attached once, to the top layer of the first stage it is shown on; later calls leave it
        // there.
        if (text.getParent() == null) {
            pStage.getLayer(4).attach(text);
        }
        text.changeText(pText);
        // Drops the previous show's move or fade, so its listener cannot hide this one.
        text.clearModifiers();
        // A reused text may have been faded out.
        text.setAlpha(1.0f);
        text.setVisible(true);
        // The fade starts only when the rise ends: pDuration 1 and fadeTime 0.5 keep it up 1.5 s.
        text.registerModifier(new MoveModifier(pDuration, pX, pX, pY, pY - pRise, new Modifier.Listener() {
            @Override
            public void onComplete() {
                text.registerModifier(new com.a.a.x.FadeOutModifier(PopupText.this.fadeTime, new Modifier.Listener() {
                    @Override
                    public void onComplete() {
                        text.setVisible(false);
                    }
                }));
            }
        }));
    }
}
