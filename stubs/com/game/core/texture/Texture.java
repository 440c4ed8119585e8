package com.game.core.texture;

/**
 * Engine stand-in: a core name of the texture atlas ({@link com.a.a.at.a}).
 */
public class Texture extends com.a.a.at.a {
    public Texture(final int pWidth, final int pHeight, final com.a.a.at.c pOptions) {
        super(pWidth, pHeight, pOptions);
    }
}
