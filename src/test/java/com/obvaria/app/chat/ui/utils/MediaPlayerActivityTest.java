package com.obvaria.app.chat.ui.utils;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Chat media viewer: the linked video plays once the player is prepared and a real video size is known, and the player is released on pause. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaPlayerActivityTest {
    @Test
    public void videoStartsOnlyWhenPreparedAndSizedThenReleasedOnPause() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://media.example/chat/clip.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 100));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((created, shadow) -> players.add(created));

        ActivityController<MediaPlayerActivity> controller = Robolectric.buildActivity(MediaPlayerActivity.class,
                new Intent(app, MediaPlayerActivity.class).putExtra("url", url)).setup();
        MediaPlayerActivity activity = controller.get();
        View progress = activity.findViewById(com.obrivia.app.R.id.progress_bar);
        SurfaceView surface = activity.findViewById(com.obrivia.app.R.id.surface);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        assertEquals(1, players.size());
        MediaPlayer media = players.get(0);
        ShadowMediaPlayer player = shadowOf(media);
        assertEquals(DataSource.toDataSource(url), player.getDataSource());

        activity.onVideoSizeChanged(media, 0, 360);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ShadowMediaPlayer.State.PREPARED, player.getState());
        assertEquals(View.VISIBLE, progress.getVisibility());

        activity.onVideoSizeChanged(media, 640, 360);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(View.INVISIBLE, progress.getVisibility());

        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }
}
