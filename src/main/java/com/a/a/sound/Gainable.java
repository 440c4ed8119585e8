package com.a.a.sound;

/**
 * Represents a sound source that has its own gain attribute.
 */
public interface Gainable {
	/**
	 * Returns the gain of the sound source.
	 */
	float getGain();
}
