package com.almevia.effects;

/**
 * Options read by AmbientSounds.setFlags, which crosses them over.
 */
public final class EnvironmentFlags
{
    public boolean windDisabled;
    public boolean birdsDisabled;
}
