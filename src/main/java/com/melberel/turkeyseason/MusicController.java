/*
 * Plays one background track at a time, along with sound effects and vibration, each one gated by
 * a PlayerStats switch. fadeToTrack swaps currentTrack. startFadeOut and startSlowFadeOut only set
 * flags, and the volume drops only when something calls fadeUpdater.update. trackFinished is set
 * by a finished fade or by the MediaPlayer completion listener, and it keeps resumeMusic from
 * starting the track again.
 */
package com.melberel.turkeyseason;

import android.media.MediaPlayer;

import com.game.engine.core.Util;
import com.game.engine.device.Vibration;
import com.game.engine.music.Music;
import com.game.engine.update.Updatable;

/**
 * Static state shared by every screen; setVibration must run before vibrate, and playMenuMusic or
 * playShootMusic before the fade or resume calls do anything.
 */
public final class MusicController {
    /**
     * Base volume of the current track: 0.3 for menu music and 0.25 for shoot music. resumeMusic
     * restores this value, and it scales each fade step.
     */
    private static float volume = 0.3f;
    private static boolean fading = false;
    private static float fadeRate;
    private static Vibration vibration;
    protected static boolean trackFinished = false;
    private static Music currentTrack;
    // on completion listener
    private static MediaPlayer.OnCompletionListener completionListener;

    public static Updatable fadeUpdater = new Updatable() {

        @Override
        public void finish() {
        }

        @Override
        public void update(float delta) {
            if ((currentTrack != null) && fading) {

                // Below 0.01 the track is paused and rewound instead of being faded to exactly
                // zero.
                if (currentTrack.getVolume() < 0.01) {
                    currentTrack.pause();
                    currentTrack.rewind();
                    fading = false;
                    trackFinished = true;
                } else {
                    // Each step takes off volume * delta / fadeRate, so a whole fade lasts about
                    // fadeRate seconds. At 0.3 with fadeRate 1 and delta 0.016, a step is 0.0048,
                    // and the volume drops below 0.01 after about 61 calls.
                    float newVolume = Math.max(0, currentTrack.getVolume() - (volume * (delta / fadeRate)));
                    currentTrack.setVolume(newVolume, newVolume);
                }
            }
        }
    };

    public static void playShootMusic() {
        Util.logDebug();
        volume = 0.25f;
        fadeToTrack(ShootActivity.shootMusic);

    }

    public static void vibrate(int milliseconds) {
        if (PlayerStats.isVibrateEnabled()) {
            vibration.vibrate(milliseconds);
        }
    }

    public static void playEffect(com.a.a.j.Music snd) {
        if (PlayerStats.isSoundEnabled()) {
            snd.play();
        }
    }

    public static void playEffect(com.a.a.k.Sound snd) {
        if (PlayerStats.isSoundEnabled()) {
            snd.play();
        }
    }


    public static void setVibration(Vibration vibration) {
        MusicController.vibration = vibration;
        // The listener is built here, so tracks started before setVibration get a null completion
        // listener.
        completionListener = new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                trackFinished = true;
            }
        };
    }

    public static void playMenuMusic() {
        //Standard volume for menu
        Util.logDebug();
        volume = 0.3f;
        fadeToTrack(ShootActivity.menuMusic);
    }


    private static void fadeToTrack(Music track) {
        // A call for the track that is already playing returns at once, so the track keeps playing
        // from where it is.
        if (currentTrack != null ? currentTrack.isPlaying() : false) {
            if (currentTrack.equals(track)) {
                Util.logDebug();
                return;
            }
            currentTrack.pause();
            currentTrack.rewind();
        }
        currentTrack = track;
        currentTrack.rewind();
        fading = false;
        trackFinished = false;
        // With music off, the new track still becomes currentTrack, rewound and not finished, so
        // resumeMusic starts it when setMusicEnabled(true) is called later.
        if (PlayerStats.isMusicEnabled()) {
            currentTrack.setVolume(volume, volume);

            currentTrack.setOnCompletionListener(completionListener);
            currentTrack.play();
        }
    }

    public static void startFadeOut() {
        fadeRate = 1f;    // 1 seconds
        fading = true;
    }

    public static void startSlowFadeOut() {
        // Larger fadeRate means a slower step in fadeUpdater, which lowers the volume.
        fadeRate = 8f;    // 8 seconds
        fading = true;
    }

    public static void pauseMusic() {
        if ((currentTrack != null) && currentTrack.isPlaying()) {
            currentTrack.pause();
        }
    }

    public static void resumeMusic() {
        // The volume is set again after play because a fade may have left the track quieter.
        if (PlayerStats.isMusicEnabled() && (currentTrack != null) && !trackFinished && !currentTrack.isPlaying()) {
            currentTrack.play();
            currentTrack.setVolume(volume, volume);
        }
    }
}
