/*
 * Full-screen player for a video whose address arrives in the launching intent's "url" extra,
 * shown on a SurfaceView with a progress bar. Each time the surface is created, a new MediaPlayer
 * is built and prepared asynchronously. Playback needs two independent callbacks, onPrepared and a
 * valid onVideoSizeChanged, which may arrive in either order. Whichever comes second calls
 * startVideoPlayback. onPause and onDestroy release the player and clear both flags, so a later
 * surface starts from scratch.
 */
package com.obvaria.app.chat.ui.utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;

import com.obvaria.app.initgps.R;

import app.core.ChatLogger;

public class MediaPlayerActivity extends Activity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback {
    private Bundle extras;
    private MediaPlayer mediaPlayer;
    private ProgressBar progressBar;
    private boolean prepared = false;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private String url;
    private boolean videoSizeKnown = false;
    private int videoHeight;
    private int videoWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        this.surfaceView = (SurfaceView) findViewById(com.obrivia.app.R.id.surface);
        this.progressBar = (ProgressBar) findViewById(com.obrivia.app.R.id.progress_bar);
        this.surfaceHolder = this.surfaceView.getHolder();
        this.surfaceHolder.addCallback(this);
        this.surfaceHolder.setType(3);
        // getExtras returns null for an intent without extras, so this activity must be launched
        // with a Bundle holding "url".
        this.extras = getIntent().getExtras();
        this.url = this.extras.getString("url");
        // Stays visible until startVideoPlayback hides it, so a load that never starts leaves the
        // spinner showing.
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer arg0, int percent) {
        ChatLogger.info("MediaPlayerActivity", "onBufferingUpdate percent:" + percent);
    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        ChatLogger.info("MediaPlayerActivity", "onCompletion called");
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        ChatLogger.debug("MediaPlayerActivity", "onVideoSizeChanged called");
        // A zero dimension is logged with a fresh Throwable for its stack trace and leaves
        // videoSizeKnown false, so playback waits for a later valid size.
        if (width == 0 || height == 0) {
            ChatLogger.error("MediaPlayerActivity", "invalid video width(" + width + ") or height(" + height + ")", new Throwable());
            return;
        }
        this.videoSizeKnown = true;
        this.videoWidth = width;
        this.videoHeight = height;
        // Starts here only if onPrepared already ran; otherwise onPrepared will start it once it
        // arrives.
        if (this.prepared && this.videoSizeKnown) {
            startVideoPlayback();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaplayer) {
        ChatLogger.info("MediaPlayerActivity", "onPrepared called");
        this.prepared = true;
        // Starts here only if a valid size was already reported; otherwise onVideoSizeChanged will
        // start it.
        if (this.prepared && this.videoSizeKnown) {
            startVideoPlayback();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
        ChatLogger.info("MediaPlayerActivity", "surfaceChanged called");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        ChatLogger.info("MediaPlayerActivity", "surfaceDestroyed called");
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        ChatLogger.info("MediaPlayerActivity", "surfaceCreated called");
        this.extras.getInt("media");
        // Resetting the flags makes the new player wait for its own prepare and size callbacks
        // instead of inheriting those of a released one.
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.prepared = false;
        this.videoSizeKnown = false;
        try {
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setDataSource(this.url);
            this.mediaPlayer.setDisplay(this.surfaceHolder);
            this.mediaPlayer.prepareAsync();
            this.mediaPlayer.setOnBufferingUpdateListener(this);
            this.mediaPlayer.setOnCompletionListener(this);
            this.mediaPlayer.setOnPreparedListener(this);
            this.mediaPlayer.setOnVideoSizeChangedListener(this);
            this.mediaPlayer.setAudioStreamType(3);
        } catch (Exception e) {
            ChatLogger.error("MediaPlayerActivity", "error: " + e.getMessage(), e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.mediaPlayer != null) {
            // Released and nulled here, so onDestroy skips a second release and no released player
            // is reused.
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.prepared = false;
        this.videoSizeKnown = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.prepared = false;
        this.videoSizeKnown = false;
    }

    private void startVideoPlayback() {
        ChatLogger.debug("MediaPlayerActivity", "startVideoPlayback");
        // Sizes the surface buffer to the reported video dimensions, for example 1280 by 720,
        // before starting.
        this.surfaceHolder.setFixedSize(this.videoWidth, this.videoHeight);
        this.mediaPlayer.start();
        this.progressBar.setVisibility(View.INVISIBLE);
    }
}
