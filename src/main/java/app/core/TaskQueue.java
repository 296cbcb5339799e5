package app.core;

import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs tasks one at a time in submit order on a single thread, since maxConcurrent is 1.
 */
public final class TaskQueue {
    private LinkedList pending = new LinkedList();
    private Executor executor = Executors.newSingleThreadExecutor();
    private int maxConcurrent = 1;
    private int runningCount;

    public final synchronized void enqueue(Runnable task) {
        this.pending.add(task);
        this.drainQueue();
    }

    /**
     * Drops only tasks not yet started. A running task finishes.
     */
    public final synchronized void cancelPending() {
        this.pending.clear();
    }

    final synchronized void onTaskFinished() {
        this.runningCount--;
        this.drainQueue();
    }

    private synchronized void drainQueue() {
        while (!this.pending.isEmpty() && this.runningCount < this.maxConcurrent) {
            final Runnable task = (Runnable) this.pending.removeFirst();
            this.runningCount++;
            final Runnable wrapper = new Runnable() {
                @Override
                public final void run() {
                    // The finally block frees the slot even when a task throws. Without it the
                    // queue would stall for good.
                    try {
                        task.run();
                    } finally {
                        TaskQueue.this.onTaskFinished();
                    }
                }
            };
            this.executor.execute(wrapper);
        }
    }
}
