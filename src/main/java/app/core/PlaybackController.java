/*
 * Declares the commands, state queries and callbacks of a media player, covering setters for
 * source, title, author and thumbnail, playback control and queue handling, together with a few
 * screen actions such as opening help and showing a transaction header.
 */
package app.core;

import android.net.Uri;

public interface PlaybackController {
    void clearQueue();

    boolean hasError();

    boolean isPlaying();

    void mute();

    void onBuffering();

    void onComplete();

    void pause();

    void prepare();

    void release();

    void reset();

    void resume();

    void seekToStart();

    void setAuthor(String author);

    void setSource(Uri uri);

    void setThumbnail(Uri uri);

    void setTitle(String title);

    void skipNext();

    void start();

    void stop();

    void showTransactionHeader();

    void onSkip();

    void onPlaying();

    void onChangeSourceClicked();

    void onDataSourceError();

    void hideAnimation();

    void openHelp();
}
