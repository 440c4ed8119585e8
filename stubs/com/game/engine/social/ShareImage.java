package com.game.engine.social;

/**
 * Engine stand-in: an image for a sharing service. Plain stand-in: nothing is shared.
 */
public class ShareImage {
}
