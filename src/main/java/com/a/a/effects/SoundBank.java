package com.a.a.effects;

import android.media.AudioManager;
import android.media.SoundPool;

import com.a.a.sound.ChannelGroup;

/**
 * The sound bank stores sound effects and can manipulate the volume of the bank.
 */
public final class SoundBank extends ChannelGroup {
	/**
	 * At most 5 streams play at once on the music stream. Sample-rate quality 0 is the default.
	 */
	private final SoundPool pool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

	/**
	 * @see com.a.a.sound.ChannelGroup#stopAndRelease()
	 */
	@Override
	public final void stopAndRelease() {
		// Channels must be stopped before the pool is released, because SoundEffect.stop calls
		// into the pool.
		super.stopAndRelease();
		this.pool.release();
	}
	
	public final SoundPool getPool() {
		return this.pool;
	}
}
