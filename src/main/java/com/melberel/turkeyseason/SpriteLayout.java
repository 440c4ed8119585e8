package com.melberel.turkeyseason;

import com.game.engine.core.Util;

public final class SpriteLayout {

    // Pans the sound between left and right by x across an 800 wide screen, then plays it
    public static void playAt(com.a.a.k.Sound sound, float x, float volume) {
        // Left gain falls and right gain rises as x moves across 800, both scaled by y; e.g. x
        // 200, y 1 gives 0.75 left and 0.25 right before scaleVolume.
        sound.setVolume(Util.scaleVolume(((((800.0F - x))) / 800.0F) * volume), Util.scaleVolume(((x) / 800.0F) * volume));
        MusicController.playEffect(sound);
    }

}
