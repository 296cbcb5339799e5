/*
 * Supplies the task executor for the architecture components: disk work goes to a fixed pool of
 * two threads, and main-thread work is posted through a handler on the main looper that is created
 * once, on first use.
 */
package app.core;

import android.arch.core.executor.TaskExecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors extends TaskExecutor {

    private final Object lock = new Object();
    /**
     * Volatile so the double-checked creation below hands other threads a fully built handler.
     */
    private volatile Handler mainHandler;
    private ExecutorService executor;

    public AppExecutors() {
        executor = Executors.newFixedThreadPool(2);
    }

    // Runs the task on the background pool.
    @Override
    public final void executeOnDiskIO(Runnable runnable) {
        executor.execute(runnable);
    }

    @Override
    public final void postToMainThread(Runnable runnable) {
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    @Override
    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
