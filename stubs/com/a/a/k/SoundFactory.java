package com.a.a.k;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.a.a.effects.SoundBank;
import com.a.a.effects.SoundEffect;

import java.io.IOException;

/**
 * Engine stand-in: the sound factory. Loads an asset into the sound bank's SoundPool and hands
 * out the game's {@link SoundEffect} for it, kept in the bank so the bank stops and
 * releases it with the rest.
 */
public class SoundFactory {
    public static SoundEffect createSoundFromAsset(final SoundBank pSoundBank, final Context pContext, final String pAssetPath) throws IOException {
        final AssetFileDescriptor assetFileDescriptor = pContext.getAssets().openFd(pAssetPath);
        final int soundId = pSoundBank.getPool().load(assetFileDescriptor, 1);
        assetFileDescriptor.close();

        final SoundEffect soundEffect = new SoundEffect(pSoundBank, soundId);
        pSoundBank.addChannel(soundEffect);
        return soundEffect;
    }
}
