package com.game.engine.hunt;

import com.almevia.effects.EnvironmentFlags;
import com.game.engine.scene.Scene;
import com.game.menu.UnlockCondition;

/**
 * One hunt: its name, unlock rule, asset folder, bird count, duration and ambient flags, its
 * background and foreground, and the hooks ShootGame runs a round through. Autumn Field, Winter
 * Lake and Holiday Home extend it; the same object is the hunt card's, ShootGame's and the high
 * score's.
 */
public abstract class Hunt {
    protected String tagline;
    /**
     * Public fields the cards and menus read directly; they stay null or 0 until the subclass sets
     * them.
     */
    public String huntName;
    public UnlockCondition unlockCondition;
    protected boolean requiresUnlock;
    public String assetPath;
    public int huntIndex;
    protected String leaderboardId;
    /**
     * Zero unless the subclass sets them; the getters below only read them.
     */
    protected int birdCount;
    protected float duration;
    /** Handed to AmbientSounds.setFlags when the hunt is loaded. */
    public EnvironmentFlags environmentFlags;
    /** The high score read from the database; negative until PlayerStats has read it. */
    public long hiScore = -1;
    public boolean mirrored;

    /**
     * Left unset here; each hunt fills in its own textures and sprites.
     */
    protected com.a.a.av.TextureRegion backgroundTexture;
    protected com.a.a.av.TextureRegion foregroundLeftTexture;
    protected com.a.a.av.TextureRegion foregroundRightTexture;
    protected com.a.a.aj.Sprite background;
    protected com.a.a.aj.Sprite foregroundLeft;
    protected com.a.a.aj.Sprite foregroundRight;

    public String getName() {
        return this.huntName;
    }

    public float getDuration() {
        return this.duration;
    }

    public int getBirdCount() {
        return this.birdCount;
    }

    /** Puts the hunt's background, foreground and effects on the scene. */
    public abstract void attach(Scene pScene);

    /** Takes them off again. */
    public abstract void detach(Scene pScene);

    /** Spawns one bird; pTime is the seconds since the round started. */
    public abstract void spawn(float pTime, Scene pScene);

    /** Takes a finished bird back into its pool. */
    public abstract void add(Object pItem);

    /** Shakes the foreground for a shot. */
    public abstract void onShot();

    /** The x the results and the meter are placed at. */
    public abstract float getViewX();

    /** Resets the hunt for a new round. */
    public abstract void start();
}
