package com.a.a.j;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.a.a.music.MusicPlaylist;
import com.a.a.music.MusicTrack;

import java.io.IOException;

/**
 * Engine stand-in: the music factory. Prepares a MediaPlayer on an asset and hands out the
 * game's {@link MusicTrack} for it, kept in the playlist so the playlist stops and releases it
 * with the rest.
 */
public class MusicFactory {
    public static MusicTrack createMusicFromAsset(final MusicPlaylist pPlaylist, final Context pContext, final String pAssetPath) throws IOException {
        final MediaPlayer mediaPlayer = new MediaPlayer();
        final AssetFileDescriptor assetFileDescriptor = pContext.getAssets().openFd(pAssetPath);
        mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
        assetFileDescriptor.close();
        mediaPlayer.prepare();

        final MusicTrack musicTrack = new MusicTrack(pPlaylist, mediaPlayer);
        pPlaylist.addChannel(musicTrack);
        return musicTrack;
    }
}
