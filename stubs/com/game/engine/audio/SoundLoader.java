package com.game.engine.audio;

import android.content.Context;

import com.a.a.effects.SoundBank;

import java.io.IOException;

/**
 * Engine stand-in: the sound factory under its audio name; loads through
 * {@code com.a.a.k.SoundFactory}.
 */
public final class SoundLoader {
    public static SoundClip fromAsset(final SoundBank pSoundBank, final Context pContext, final String pAssetPath) throws IOException {
        return com.a.a.k.SoundFactory.createSoundFromAsset(pSoundBank, pContext, pAssetPath);
    }
}
