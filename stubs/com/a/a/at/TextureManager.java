package com.a.a.at;

/**
 * Engine stand-in: the engine's texture manager. Nothing is drawn, so loading an atlas uploads
 * nothing.
 */
public final class TextureManager {
    public void load(final TextureAtlas pAtlas) {
    }

    public void loadTexture(final TextureAtlas pAtlas) {
        load(pAtlas);
    }
}
