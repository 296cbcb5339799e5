package app.core;

import android.util.Log;

/**
 * The log tree planted in release builds: verbose, debug and info messages are dropped, warnings
 * and errors still go to the system log.
 */
public final class ReleaseTree extends Logger.LogTree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority < Log.WARN) {
            return;
        }
        Log.println(priority, tag, message);
    }
}
