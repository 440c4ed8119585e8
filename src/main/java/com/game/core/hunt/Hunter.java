package com.game.core.hunt;

import com.game.core.scene.Scene;
import com.game.sprite.Bird;
import com.game.sprite.SpriteRegions;
import com.melberel.turkeyseason.ShootGame;

/**
 * The cooked bird a shot bird leaves behind (Winter Lake). Placed where the bird was hit, it drops
 * to the ground on the knock-back arc of Bird.jump, drifting sideways by velocityX, and lies there
 * two seconds. A tap on it while the gun has shells collects it as a bird's second hit does. Then
 * it leaves the scene and goes back to its pool.
 */
public class Hunter implements Scene.TouchArea {
    /** The tile of the bird's sheet a hit bird shows. */
    private static final int COOKED_TILE = 15;

    public final com.a.a.aj.AnimatedSprite sprite;
    public float velocityX;
    private float verticalSpeed = 25.0f;
    private boolean grounded = false;
    private float groundedTime = 0.0f;

    public Hunter() {
        // The sprite's own update runs first, then the fall and the ground timer below.
        this.sprite = new com.a.a.aj.AnimatedSprite(0.0f, 0.0f, SpriteRegions.getRegion().copy()) {
            @Override
            protected void onUpdate(final float pSecondsElapsed) {
                super.onUpdate(pSecondsElapsed);
                Hunter.this.onUpdate(pSecondsElapsed);
            }
        };
        this.sprite.setCurrentTileIndex(Hunter.COOKED_TILE);
    }

    private void onUpdate(final float pSecondsElapsed) {
        if (!this.grounded) {
            // Falls at 500 / max(verticalSpeed / 2, 1) px/s. That is 40 px/s at the start (25 / 2
            // = 12.5), and it speeds up until the floor of 1 is reached after about 0.46 s, then
            // holds a steady 500 px/s.
            this.sprite.setPosition(this.sprite.getX() + this.velocityX * pSecondsElapsed, this.sprite.getY() + 500.0f * pSecondsElapsed / Math.max(this.verticalSpeed * 0.5f, 1.0f));
            // Keeps dropping below 2 and past zero; the max above holds the divisor at 1, so the
            // fall speed stays positive and bounded.
            this.verticalSpeed -= 50.0f * pSecondsElapsed;
            // 360 is the ground line; the sprite is snapped there so it lies level whatever the
            // last step overshot.
            if (this.sprite.getY() > 360.0f) {
                this.sprite.setPosition(this.sprite.getX(), 360.0f);
                this.grounded = true;
            }
        } else {
            this.groundedTime += pSecondsElapsed;
            if (this.groundedTime >= 2.0f) {
                this.remove();
            }
        }
    }

    /** Hit test: the bird's reach around the sprite's centre. */
    @Override
    public boolean contains(final float pX, final float pY) {
        return Bird.isWithinReach(pX, pY, this.sprite.getX() + 64.0f, this.sprite.getY() + 64.0f);
    }

    /** Returns false, so the tap still reaches the other touch areas and fires the shot. */
    @Override
    public boolean onAreaTouched(final com.a.a.ao.TouchEvent pEvent) {
        // Only a press with shells in the gun collects it; any other event leaves it where it is.
        if (ShootGame.hasAmmo() && pEvent.isDown()) {
            ++ShootGame.streak;
            ShootGame.shotBonus = true;
            ShootGame.addScore(this.sprite.getX(), this.sprite.getY(), 0, "Yum!");
            this.remove();
        }
        return false;
    }

    /**
     * Must run once per placement, because the sprite has to be attached. The fall state is reset
     * so the next user of this instance starts a fresh drop.
     */
    private void remove() {
        this.sprite.getParent().detachChild(this.sprite);
        ShootGame.getStage().unregisterTouchArea(this);
        this.verticalSpeed = 25.0f;
        this.grounded = false;
        this.groundedTime = 0.0f;
        // Last, once it is off the scene and out of the touch areas. FloatingTarget overrides this
        // to go straight to its pool.
        this.recycle();
    }

    /** Gives it back to the hunt, which returns it to its pool. */
    protected void recycle() {
        ShootGame.addToHunt(this);
    }
}
