package com.a.a.x;

/**
 * Engine stand-in: the move modifier. Moves its entity from (fromX, fromY) to (toX, toY) over its
 * duration through its ease. The two-value form moves the entity down at a steady speed from where
 * it stands when the modifier starts (the credits scroll).
 */
public class MoveModifier extends com.game.engine.modifier.Modifier {
    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;
    private final boolean fromCurrent;
    private float startX;
    private float startY;
    private boolean started;

    public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final com.a.a.x.f.ModifierFinishListener pListener, final com.a.a.bg.EaseFunction pEase) {
        super(pDuration, pListener, pEase);
        this.fromX = pFromX;
        this.toX = pToX;
        this.fromY = pFromY;
        this.toY = pToY;
        this.fromCurrent = false;
    }

    public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final com.a.a.bg.EaseFunction pEase) {
        this(pDuration, pFromX, pToX, pFromY, pToY, null, pEase);
    }

    public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final com.a.a.x.f.ModifierFinishListener pListener) {
        this(pDuration, pFromX, pToX, pFromY, pToY, pListener, null);
    }

    /** Moves down by pSpeedY units a second for pDuration seconds. */
    public MoveModifier(final float pDuration, final float pSpeedY) {
        super(pDuration, null, null);
        this.fromX = 0;
        this.toX = 0;
        this.fromY = 0;
        this.toY = pSpeedY * pDuration;
        this.fromCurrent = true;
    }

    @Override
    protected void apply(final com.a.a.v.Entity pEntity, final float pFraction) {
        if (this.fromCurrent) {
            if (!this.started) {
                this.startX = pEntity.getX();
                this.startY = pEntity.getY();
                this.started = true;
            }
            pEntity.setPosition(this.startX, this.startY + this.toY * pFraction);
        }
        else {
            pEntity.setPosition(this.fromX + (this.toX - this.fromX) * pFraction, this.fromY + (this.toY - this.fromY) * pFraction);
        }
    }

    @Override
    public void reset() {
        super.reset();
        this.started = false;
    }
}
