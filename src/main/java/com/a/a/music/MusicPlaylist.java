package com.a.a.music;

import com.a.a.sound.ChannelGroup;

/**
 * A playlist to control the playing and volume of multiple music tracks at once.
 */
public final class MusicPlaylist extends ChannelGroup {
}
