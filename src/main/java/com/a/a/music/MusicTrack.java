package com.a.a.music;

import android.media.MediaPlayer;

import com.a.a.sound.Channel;

/**
 * A music track is a sound file playing as background music.
 */
public final class MusicTrack extends Channel implements com.game.engine.music.Music {
	private final MediaPlayer player;

	/**
	 * Created by the music factory com.a.a.j.MusicFactory.
	 */
	public MusicTrack(MusicPlaylist parent, MediaPlayer player) {
		super(parent);
		this.player = player;
	}
	
	/**
	 * Sets a callback that will be executed once the sound file has reached the end of playback.
	 *
	 * @param listener The completion listener.
	 */
	public final void setCompletionListener(MediaPlayer.OnCompletionListener listener) {
		this.player.setOnCompletionListener(listener);
	}
	
	/**
	 * Adjusts the left and right output volumes of this music track.
	 *
	 * @param left The left output volume.
	 * @param right The right output volume.
	 */
	@Override
	public final void setVolume(float left, float right) {
		super.setVolume(left, right);
			
		// Example: gain 0.5 and left 0.8 send 0.4 to the player. Changing the gain later needs a
		// new setVolume call.
		float gain = getMasterGain();
		this.player.setVolume(left * gain, right * gain);
	}
	
	/**
	 * Reports whether the music track is currently playing.
	 *
	 * @return The playing status of the track.
	 */
	public final boolean isPlaying() {
		return this.player.isPlaying();
	}
	
	/**
	 * Starts playback of the music track.
	 */
	public final void play() {
		this.player.start();
	}
	
	/**
	 * Pauses playback of the music track.
	 */
	public final void pause() {
		this.player.pause();
	}
	
	/**
	 * Rewinds the music track to the start of the playing position.
	 */	
	public final void rewind() {
		this.player.seekTo(0);
	}
	
	/**
	 * @see com.a.a.sound.Voice#stop()
	 */	
	@Override
	public final void stop() {
		// Under MediaPlayer rules, start after stop needs a prepare in between, so play cannot
		// simply follow this.
		this.player.stop();
	}
	
	/**
	 * @see com.a.a.sound.Voice#release()
	 */	
	@Override
	public final void release() {
		// After release the MediaPlayer cannot be used again, so no other method of this track may
		// be called.
		this.player.release();
	}
}
