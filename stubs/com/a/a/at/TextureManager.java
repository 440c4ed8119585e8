package com.a.a.at;

import java.util.ArrayList;

/**
 * Engine stand-in: the engine's texture manager. Loading an atlas records it; nothing is uploaded.
 */
public final class TextureManager {
    private final ArrayList<a> loadedAtlases = new ArrayList<a>();

    public void load(final a pAtlas) {
        if (!this.loadedAtlases.contains(pAtlas)) {
            this.loadedAtlases.add(pAtlas);
        }
    }

    public void a(final a pAtlas) {
        load(pAtlas);
    }

    public void loadTexture(final a pAtlas) {
        load(pAtlas);
    }
}
