package com.a.a.sound;

import java.util.ArrayList;

/**
 * A channel group is a set of audio sources sharing a common master gain.
 */
public abstract class ChannelGroup implements Gainable {
	/**
	 * Raw list; every element is cast to Voice in stopAndRelease.
	 */
	protected final ArrayList channels = new ArrayList();
	protected float gain = 1.0F;

	@Override
	public final float getGain() {
		return this.gain;
	}
	
	/**
	 * Adds an audio source to this channel group.
	 *
	 * @param channel The channel to include in this group.
	 */
	public final void addChannel(Voice channel) {
		this.channels.add(channel);
	}

	/**
	 * Stops and releases all the sound channels in this group.
	 */	
	public void stopAndRelease() {
		final ArrayList channels = this.channels;

		// Walks from the last element to the first. Each voice is stopped before it is released.
		for (int i = channels.size() - 1; i >= 0; i--) {
			final Voice channel = (Voice)channels.get(i);
			channel.stop();
			channel.release();
		}
	}
}
