package com.a.a.at;

/**
 * Engine stand-in: the engine's texture manager. Nothing is drawn, so loading an atlas uploads
 * nothing.
 */
public final class TextureManager {
    public void load(final a pAtlas) {
    }

    public void loadTexture(final a pAtlas) {
        load(pAtlas);
    }
}
