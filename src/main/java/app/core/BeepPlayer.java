/*
 * Plays a raw sound resource at a tenth of full volume unless the ringer is silent or on vibrate,
 * then vibrates for 200 ms either way. Each call builds a fresh MediaPlayer, released by its
 * completion or error listener, or released at once if loading fails. The constructor ties the
 * activity's volume keys to the music stream the beep plays on.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import java.io.IOException;

public final class BeepPlayer {
    private final Context appContext;
    static final String TAG = BeepPlayer.class.getSimpleName();

    public BeepPlayer(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Only the application context is kept, so this object does not keep the activity alive.
        appContext = activity.getApplicationContext();
    }

    /**
     * Synchronized, so concurrent calls set up their players one at a time; beep is a raw resource
     * id.
     */
    public final synchronized void playBeep(final int beep) {
        AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        boolean muted = false;
        if (audioManager != null) {
            switch(audioManager.getRingerMode()) {
                case AudioManager.RINGER_MODE_SILENT:
                case AudioManager.RINGER_MODE_VIBRATE:
                    muted = true;
                    break;
                default:
                    break;
            }
        }

        // no sound while the ringer is silent or on vibrate
        if (!muted) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public final void onCompletion(MediaPlayer mp) {
                    // Nothing else holds this per-call player, so it is stopped and released here
                    // once playback ends.
                    mp.stop();
                    mp.release();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public final boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.w(TAG, "Failed to beep " + what + ", " + extra);
                    mp.stop();
                    mp.release();
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });

            try {
                AssetFileDescriptor descriptor = appContext.getResources().openRawResourceFd(beep);

                try {
                    mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                } finally {
                    // The descriptor can be closed once setDataSource returns, and finally closes
                    // it even if setDataSource throws.
                    descriptor.close();
                }

                mediaPlayer.setVolume(0.10F, 0.10F);
                // prepare() is synchronous, so loading blocks the calling thread until start() can
                // run.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException | Resources.NotFoundException e) {
                Log.w(TAG, e);
                // No listener fires when loading fails, so the player must be released here.
                mediaPlayer.release();
            }
        }

        Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Vibration is not gated by ringer mode or by playback success; it needs the VIBRATE
            // permission.
            vibrator.vibrate(200L);
        }

    }
}
