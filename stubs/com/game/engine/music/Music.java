package com.game.engine.music;

import android.media.MediaPlayer;

/**
 * Engine stand-in: a loaded music track under its engine name; the same thing as
 * {@code com.a.a.j.Music}. Its own method names lead to the root's.
 */
public interface Music extends com.a.a.j.Music {
    default float getVolume() {
        return getAverageVolume();
    }

    default void setOnCompletionListener(final MediaPlayer.OnCompletionListener pListener) {
        setCompletionListener(pListener);
    }
}
