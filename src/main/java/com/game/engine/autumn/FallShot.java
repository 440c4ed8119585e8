/*
 * Throws a shot straight up from (590, 360), lets it slow, fall back, and reset once it drops
 * below its start height. Hits while it is still rising score 2 with "Crazy!", and later hits
 * score 1. The motion runs in the per-frame handler only while the shot is hittable. Its time is
 * scaled by the inverse of the game's time limit, so the whole arc stretches as that limit grows.
 */
package com.game.engine.autumn;

import com.game.engine.handler.UpdateHandler;
import com.game.sprite.Bird;
import com.game.engine.scene.Scene;
import com.melberel.turkeyseason.ShootGame;

public final class FallShot extends Bird {
    private float timeScale;
    private float acceleration;
    private float speed;
    /**
     * True from enter() until the speed first turns positive, meaning the shot has started to
     * fall.
     */
    private boolean rising;

    public FallShot() {
        this.bounces = false;
        this.motionHandler = new UpdateHandler() {
            @Override
            public final void update(float elapsed) {
                if(FallShot.this.hittable) {
                    // Speed is updated before position, so each frame moves by the new speed.
                    FallShot.this.speed += FallShot.this.acceleration * (FallShot.this.timeScale * elapsed);
                    FallShot.this.body.moveTo(FallShot.this.body.getX(), FallShot.this.body.getY() + FallShot.this.speed * (FallShot.this.timeScale * elapsed));
                    // The speed check matters because the shot starts at exactly y 360. Only a
                    // falling shot below that line is reset.
                    if(FallShot.this.speed > 0.0F && FallShot.this.body.getY() > 360.0F) {
                        FallShot.this.scheduleReset();
                    }

                    // Once falling, the shot no longer counts as a mid-air hit
                    if(FallShot.this.speed > 0.0F) {
                        FallShot.this.rising = false;
                    }
                }

            }

            @Override
            public final void reset() {
            }
        };
    }

    public final void enter(Scene scene) {
        // With a time limit of 2, each real second advances the arc by half a scaled second.
        this.timeScale = 1.0F / ShootGame.computeTimeLimit();
        this.rising = true;
        this.moveSound = this.whack1Sound;
        this.motionHandler.reset();
        // Negative speed moves up. Starting at -730 with acceleration 1000, speed reaches 0 after
        // 0.73 scaled seconds, about 266 units above the start, near y 94.
        this.speed = -730.0F;
        this.acceleration = 1000.0F;
        this.setTile(12);
        super.start(590.0F, 360.0F, scene);
        this.addEffect(this.motionHandler);
    }

    @Override
    protected final void showFloatingText() {
        if(this.rising) {
            ShootGame.addScore(this.body.getX(), this.body.getY(), 2, "Crazy!");
        } else {
            ShootGame.addScore(this.body.getX(), this.body.getY(), 1, "");
        }

    }
}
