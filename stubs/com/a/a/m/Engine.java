package com.a.a.m;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Engine stand-in: the engine handle. Once started it posts its update on the main Looper about 30
 * times a second: it runs the Runnables handed to {@link #runOnUpdateThread(Runnable)} and then
 * updates the current scene. Its view turns the activity's MotionEvents into touch events in camera
 * coordinates and gives them to the scene. It owns the texture, sound and music managers. Nothing
 * is drawn.
 */
public class Engine {
    private static final long FRAME_MILLIS = 1000L / 30L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final com.a.a.n.Camera camera;
    private final View view;
    private final com.a.a.at.TextureManager textureManager = new com.a.a.at.TextureManager();
    private final com.a.a.effects.SoundBank soundManager = new com.a.a.effects.SoundBank();
    private final com.a.a.music.MusicPlaylist musicManager = new com.a.a.music.MusicPlaylist();
    private final ArrayList<Runnable> runnables = new ArrayList<Runnable>();
    private com.a.a.ad.Scene scene;
    private boolean running;
    private long lastFrameMillis;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            onFrame();
        }
    };

    public Engine(final Context pContext, final com.a.a.n.Camera pCamera) {
        this.camera = pCamera;
        this.view = new View(pContext) {
            @Override
            public boolean onTouchEvent(final MotionEvent pMotionEvent) {
                return onTouch(this, pMotionEvent);
            }
        };
    }

    // Scene, view, loop

    public void setScene(final com.a.a.ad.Scene pScene) {
        this.scene = pScene;
    }

    /** The view to set as the activity's content view; it takes the touches. */
    public View getView() {
        return this.view;
    }

    public void start() {
        if (!this.running) {
            this.running = true;
            this.lastFrameMillis = SystemClock.uptimeMillis();
            this.handler.postDelayed(this.frame, FRAME_MILLIS);
        }
    }

    public void stop() {
        this.running = false;
        this.handler.removeCallbacks(this.frame);
    }

    /** Runs the Runnable at the start of the next update. */
    public void runOnUpdateThread(final Runnable pRunnable) {
        synchronized (this.runnables) {
            this.runnables.add(pRunnable);
        }
    }

    private void onFrame() {
        if (!this.running) {
            return;
        }
        final long now = SystemClock.uptimeMillis();
        final float secondsElapsed = (now - this.lastFrameMillis) / 1000.0f;
        this.lastFrameMillis = now;
        final Runnable[] pending;
        synchronized (this.runnables) {
            pending = this.runnables.toArray(new Runnable[0]);
            this.runnables.clear();
        }
        for (final Runnable runnable : pending) {
            runnable.run();
        }
        if (this.scene != null) {
            this.scene.updateScene(secondsElapsed);
        }
        if (this.running) {
            this.handler.postDelayed(this.frame, FRAME_MILLIS);
        }
    }

    /**
     * Maps the view's pixels onto the camera; a view without a size (as under Robolectric) gives
     * its raw coordinates.
     */
    private boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        if (this.scene == null) {
            return false;
        }
        final int pointer = pMotionEvent.getActionIndex();
        float x = pMotionEvent.getX(pointer);
        float y = pMotionEvent.getY(pointer);
        if (pView.getWidth() > 0 && pView.getHeight() > 0) {
            x = x * this.camera.getWidth() / pView.getWidth();
            y = y * this.camera.getHeight() / pView.getHeight();
        }
        final com.game.engine.input.TouchEvent event = new com.game.engine.input.TouchEvent(
                pMotionEvent.getActionMasked(), this.camera.getMinX() + x, this.camera.getMinY() + y);
        this.scene.onSceneTouchEvent(event);
        return true;
    }

    // Managers

    public com.a.a.at.TextureManager getTextureManager() {
        return this.textureManager;
    }

    public com.a.a.effects.SoundBank getSoundManager() {
        return this.soundManager;
    }

    public com.a.a.music.MusicPlaylist getMusicManager() {
        return this.musicManager;
    }
}
