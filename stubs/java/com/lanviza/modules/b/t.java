// Stand-in for the LanviZa session-recording SDK's screen recorder task (no registry serves it): only the members this app calls.
package com.lanviza.modules.b;

import android.os.HandlerThread;

import java.util.TimerTask;

/** Screen recorder scheduled on the session timer; this stand-in records and uploads nothing. */
public class t extends TimerTask {
    /** Worker thread of the recorder; never started here, so quit() has nothing to stop. */
    public final HandlerThread ॱ = new HandlerThread("lanviza-recorder");
    public Object ʻॱ;
    /** Set while recording is paused. */
    public boolean ʻ;
    private final u131 listener;

    public t(Object eventQueue, Object sessionConfig, Object environment, u131 listener) {
        this.listener = listener;
    }

    /** Last captured frame of the screen: none without a recorder. */
    public static <T> T ˋ(Object environment) {
        return null;
    }

    @Override
    public void run() {
    }

    /** Upload callbacks: network unavailable, and bytes sent. */
    public interface u131 {
        void ˋ();

        void ˊ(int totalBytes);
    }
}
