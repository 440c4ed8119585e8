/*
 * Plays bird and wind sounds at random times for as long as this entity receives updates.
 * loadSounds fills the shared static sound fields from assets, and setFlags copies an
 * EnvironmentFlags into the two mute switches. The constructor registers a timer whose callback
 * reads those switches, picks one of eight sounds and then re-arms itself with a new random delay.
 * loadSounds has to run before the first fire, because the callback passes the static fields as
 * they stand.
 */
package com.almevia.effects;

import android.content.Context;

import com.game.engine.autumn.HuntScene;

import java.io.IOException;
import java.util.Random;

public final class AmbientSounds extends com.a.a.v.Entity
{
    /**
     * The handles are static, so every AmbientSounds instance plays from the one set that
     * loadSounds loads; they stay null until it runs.
     */
    public static com.a.a.k.Sound birdSoundA;
    public static com.a.a.k.Sound birdSoundB;
    public static com.a.a.k.Sound birdSoundC;
    public static com.a.a.k.Sound birdSoundD;
    public static com.a.a.j.Music windSoundA;
    public static com.a.a.j.Music windSoundB;
    public static com.a.a.j.Music windSoundC;
    public static com.a.a.j.Music windSoundD;

    /**
     * The mute switches are static as well, so setFlags affects every instance. Both start false,
     * which leaves all eight sounds eligible.
     */
    public static boolean birdsMuted = false;
    public static boolean windMuted = false;

    private com.a.a.s.Timer timer;

    private Random random = new Random();

    public AmbientSounds()
    {
        // The first pick comes 0.2 seconds after the timer starts counting; the callback sets
        // every later delay itself.
        timer = new com.a.a.s.Timer(0.2f, new com.a.a.s.TimerCallback()
        {
            @Override
            public void onTimePassed(final com.a.a.s.Timer firedTimer)
            {
                // With both muted nothing plays, but the steps below still re-arm the timer, so
                // sound resumes on a later fire once a flag is cleared.
                if (birdsMuted && windMuted)
                {
                    // No need to do anything.
                }
                else
                {
                    int soundIndex;

                    // Indices 0 to 3 are birds and 4 to 7 are wind. windMuted is read only in the
                    // check above, so while birds are enabled all eight indices stay possible.
                    if (birdsMuted)
                    {
                        // Only use wind sounds.
                        soundIndex = random.nextInt(4) + 4;
                    }
                    else
                    {
                        // Use combined set of sounds.
                        soundIndex = random.nextInt(8);
                    }

                    switch (soundIndex)
                    {
                        case 0:
                            // Bird sounds go through SpriteLayout.playAt with a random float in
                            // [0, 480) and 1.0f; wind sounds go through MusicController.playEffect
                            // with the handle alone.
                            com.melberel.turkeyseason.SpriteLayout.playAt(birdSoundA, random.nextFloat() * 480.0f, 1.0f);
                            break;
                        case 1:
                            com.melberel.turkeyseason.SpriteLayout.playAt(birdSoundB, random.nextFloat() * 480.0f, 1.0f);
                            break;
                        case 2:
                            com.melberel.turkeyseason.SpriteLayout.playAt(birdSoundC, random.nextFloat() * 480.0f, 1.0f);
                            break;
                        case 3:
                            com.melberel.turkeyseason.SpriteLayout.playAt(birdSoundD, random.nextFloat() * 480.0f, 1.0f);
                            break;
                        case 4:
                            com.melberel.turkeyseason.MusicController.playEffect(windSoundA);
                            break;
                        case 5:
                            com.melberel.turkeyseason.MusicController.playEffect(windSoundB);
                            break;
                        case 6:
                            com.melberel.turkeyseason.MusicController.playEffect(windSoundC);
                            break;
                        case 7:
                            com.melberel.turkeyseason.MusicController.playEffect(windSoundD);
                            break;
                    }
                }

                // Delay in seconds: 1 to 13 when birdsMuted, otherwise 0.5 to 6.5.
                if (birdsMuted)
                {
                    // Example: a nextFloat of 0.5 gives 0.5 * 12 + 1 = 7 seconds here, and 0.5 * 6
                    // + 0.5 = 3.5 seconds in the branch below.
                    timer.setDuration(random.nextFloat() * 12.0f + 1.0f);
                }
                else
                {
                    timer.setDuration(random.nextFloat() * 6.0f + 0.5f);
                }

                // Resetting the same timer after giving it the new duration is what makes the
                // callback repeat; the timer is never replaced.
                timer.reset();
            }
        });

        registerUpdateHandler(timer);
    }

    public static void loadSounds(final Context context, final com.a.a.m.Engine engine)
    {
        try
        {
            // The loads run in order, so if one throws, that field and every later one keep their
            // previous value, which is null on a first call.
            birdSoundA = com.a.a.k.SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, HuntScene.assetPrefix + "sound/environment/birds0.ogg");
            birdSoundB = com.a.a.k.SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, HuntScene.assetPrefix + "sound/environment/birds1.ogg");
            birdSoundC = com.a.a.k.SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, HuntScene.assetPrefix + "sound/environment/birds2.ogg");
            birdSoundD = com.a.a.k.SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, HuntScene.assetPrefix + "sound/environment/birds3.ogg");

            windSoundA = com.a.a.j.MusicFactory.createMusicFromAsset(engine.getMusicManager(), context, HuntScene.assetPrefix + "sound/environment/wind0.ogg");
            windSoundB = com.a.a.j.MusicFactory.createMusicFromAsset(engine.getMusicManager(), context, HuntScene.assetPrefix + "sound/environment/wind1.ogg");
            windSoundC = com.a.a.j.MusicFactory.createMusicFromAsset(engine.getMusicManager(), context, HuntScene.assetPrefix + "sound/environment/wind2.ogg");
            windSoundD = com.a.a.j.MusicFactory.createMusicFromAsset(engine.getMusicManager(), context, HuntScene.assetPrefix + "sound/environment/wind3.ogg");
        }
        catch (final IllegalStateException e)
        {
            // Failures are only printed, and loadSounds returns normally either way.
            e.printStackTrace();
        }
        catch (final IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A hunt without bird sounds mutes the birds, one without wind sounds mutes the wind.
     */
    public static void setFlags(final EnvironmentFlags flags)
    {
        birdsMuted = !flags.hasBirdSounds;
        windMuted = !flags.hasWindSounds;
    }
}
