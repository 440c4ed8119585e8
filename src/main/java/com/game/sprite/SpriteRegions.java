package com.game.sprite;

import com.game.engine.region.TiledRegion;

/**
 * Keeps the bird's tiled region once Bird has loaded it, for the other sprites that show the bird.
 */
public final class SpriteRegions {
    private static TiledRegion region;

    private SpriteRegions() {
    }

    public static void setRegion(final TiledRegion pRegion) {
        SpriteRegions.region = pRegion;
    }

    public static TiledRegion getRegion() {
        // Null until setRegion; Hunter's constructor calls copy on it, so Hunters must be made
        // after that.
        return SpriteRegions.region;
    }
}
