package com.a.a.be;

/**
 * Engine stand-in: horizontal text alignment.
 */
public enum HorizontalAlign {
    LEFT, CENTER, RIGHT
}
