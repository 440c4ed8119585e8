package com.a.a.sound;

/**
 * A channel represents a single sound source within a group.
 */
public abstract class Channel implements Voice {
	/**
	 * Volumes are stored before master gain is applied. Subclasses multiply by gain only on
	 * output.
	 */
	protected float leftVolume = 1.0F;
	protected float rightVolume = 1.0F;

	private final Gainable gainSource;
	
	public Channel(Gainable gainSource) {
		this.gainSource = gainSource;
	}

	protected Gainable getGainSource() {
		return this.gainSource;
	}	
	
	/**
	 * Returns the average of the current left and right volumes.
	 */	
	public final float getAverageVolume() {
		// Example: left 1.0 and right 0.5 give 0.75.
		return (this.leftVolume + this.rightVolume) * 0.5F;
	}
	
	/**
	 * Stores the left and right volumes of this channel.
	 * Subclasses override this method to apply these values to their output.
	 */	
	public void setVolume(float left, float right) {
		this.leftVolume = left;
		this.rightVolume = right;
	}
	
	/**
	 * Read on each call, so a later change to the group gain reaches a channel only on its next
	 * output call.
	 */
	protected final float getMasterGain() {
		return this.gainSource.getGain();
	}
}
