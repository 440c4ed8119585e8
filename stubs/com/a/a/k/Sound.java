package com.a.a.k;

/**
 * Engine stand-in: a loaded sound effect (the root of the sound names; engine
 * {@code com.game.engine.sound.Sound} and {@code com.game.engine.audio.SoundClip} extend it).
 * The game's {@code com.a.a.effects.SoundEffect} implements it;
 * {@link SoundFactory#createSoundFromAsset} hands those out.
 */
public interface Sound {
    void play();

    void stop();

    void setVolume(float pLeftVolume, float pRightVolume);
}
