package com.a.a.sound;

/**
 * Represents an audio source.
 */
public interface Voice {
	/**
	 * Stops playback of the sound source.
	 */
	void stop();

	/**
	 * Releases any resources from the sound source.
	 */	
	void release();
}
