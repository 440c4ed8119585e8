package com.almevia.effects;

/**
 * Which ambient sounds a hunt has, read by AmbientSounds.setFlags.
 */
public final class EnvironmentFlags
{
    public boolean hasBirdSounds;
    public boolean hasWindSounds;
}
