package com.melberel.turkeyseason;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Starts the game with Robolectric as the host: builds ShootActivity, which shows the title menu,
 * and runs its loop for ten seconds. Run it with {@code mvn -B test -Dtest=StartGame}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        // The host's part: MediaPlayer.setDataSource needs media info for every track.
        ShadowMediaPlayer.setMediaInfoProvider(pDataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the title menu is built before any time passes.
        Robolectric.buildActivity(ShootActivity.class).setup();
        // The game loop runs on the main looper, which runs nothing scheduled until its clock is
        // moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        System.out.println("Turkey Season: ShootActivity started and ran its loop for 10 s");
    }
}
