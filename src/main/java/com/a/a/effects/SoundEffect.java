/*
 * Plays one sound held in a SoundBank's SoundPool, scaling this channel's stored left and right
 * volumes by the bank's gain. streamId stays 0 until play starts a stream, and setVolume and stop
 * reach the pool only once it is non-zero; before that, setVolume just stores the values for the
 * next play.
 */
package com.a.a.effects;

import android.media.SoundPool;

import com.a.a.sound.Channel;

/**
 * A sound effect represents a single sound effect playing from a sound bank.
 */
public final class SoundEffect extends Channel implements com.game.engine.sound.Sound, com.game.engine.audio.SoundClip {
	private final int soundId;
	private int streamId = 0;
	private int loopMode = 0;
	private float rate = 1.0F;
	
	public SoundEffect(SoundBank parent, int id) {
		super(parent);
		this.soundId = id;
	}

	/**
	 * @see com.a.a.sound.Channel#setVolume(float, float)
	 */	
	@Override
	public final void setVolume(float left, float right) {
		super.setVolume(left, right);
	
		if (this.streamId != 0) {
			float gain = getMasterGain();
			left *= gain;
			right *= gain;
			
			final SoundBank soundBank = (SoundBank)super.getGainSource();
			final SoundPool soundPool = soundBank.getPool();
			soundPool.setVolume(this.streamId, left, right);
		}
	}
	
	/**
	 * Starts playing the sound effect.
	 */
	public final void play() {
		float gain = getMasterGain();
		float left = this.leftVolume * gain;
		float right = this.rightVolume * gain;
				
		final SoundBank soundBank = (SoundBank)super.getGainSource();
		final SoundPool soundPool = soundBank.getPool();
		// Loop mode 0 plays once, priority is 1, and rate 1.0 is normal speed. Each call replaces
		// streamId, so later stop and setVolume calls act only on the newest stream. With volumes
		// 1.0 and 0.5 and a bank gain of 0.8, the pool gets 0.8 and 0.4.
		this.streamId = soundPool.play(this.soundId, left, right, 1, this.loopMode, this.rate);
	}
	
	/**
	 * @see com.a.a.sound.Voice#stop()
	 */	
	@Override
	public final void stop() {
		if (this.streamId != 0) {
			final SoundBank soundBank = (SoundBank)super.getGainSource();
			final SoundPool soundPool = soundBank.getPool();
			soundPool.stop(this.streamId);
		}
	}
	
	/**
	 * @see com.a.a.sound.Voice#release()
	 */	
	@Override
	public final void release() {
	}
}
