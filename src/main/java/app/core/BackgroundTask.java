/*
 * Runs subclass work at Android background thread priority, set on the running thread just before
 * onRun.
 */
package app.core;

import android.os.Process;

public abstract class BackgroundTask implements Runnable {

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        onRun();
    }

    protected abstract void onRun();
}
