// Stand-in for the LanviZa session-recording SDK's screen recorder task (no registry serves it): only the members this app calls.
package com.lanviza.modules.b;

import android.os.HandlerThread;

import java.util.TimerTask;

/** Screen recorder scheduled on the session timer; this stand-in records and uploads nothing. */
public class ScreenRecorder extends TimerTask {
    /** Worker thread of the recorder; never started here, so quit() has nothing to stop. */
    public final HandlerThread recorderThread = new HandlerThread("lanviza-recorder");
    public Object ʻॱ;
    /** Set while recording is paused. */
    public boolean paused;
    private final UploadListener listener;

    public ScreenRecorder(Object eventQueue, Object sessionConfig, Object environment, UploadListener listener) {
        this.listener = listener;
    }

    /** Last captured frame of the screen: none without a recorder. */
    public static <T> T lastFrame(Object environment) {
        return null;
    }

    @Override
    public void run() {
    }

    /** Upload callbacks: network unavailable, and bytes sent. */
    public interface UploadListener {
        void onNetworkUnavailable();

        void onBytesSent(int totalBytes);
    }
}
