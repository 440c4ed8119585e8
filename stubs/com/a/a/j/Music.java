package com.a.a.j;

import android.media.MediaPlayer;

/**
 * Engine stand-in: a loaded music track (the root of the music names; engine
 * {@code com.game.engine.music.Music} extends it). The game's
 * {@code com.a.a.music.MusicTrack} implements it; {@link MusicFactory#createMusicFromAsset} hands
 * those out.
 */
public interface Music {
    void play();

    void pause();

    void rewind();

    boolean isPlaying();

    void setVolume(float pLeftVolume, float pRightVolume);

    float getAverageVolume();

    void setCompletionListener(MediaPlayer.OnCompletionListener pListener);
}
