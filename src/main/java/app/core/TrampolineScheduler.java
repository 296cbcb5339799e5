/*
 * Scheduler that runs work on the calling thread. scheduleDirect runs the Runnable immediately. A
 * worker keeps a priority queue ordered by execution time, with a submission count breaking ties.
 * The enqueue call that raises wip from zero drains that queue, running tasks added by nested or
 * concurrent calls, and those other calls get back a Disposable that removes their entry. Delayed
 * tasks are wrapped in SleepingRunnable, which blocks the draining thread until the task is due.
 */
package app.core;

import com.google.android.gms.location.LocationResult;
import dagger.internal.Preconditions;

import io.reactivex.disposables.RunnableDisposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineScheduler extends LocationResult {
    /**
     * Eagerly created singleton; Schedulers2 forces its creation during its own initialization.
     */
    private static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }

    /**
     * Each worker has its own queue, counters and disposed flag, so workers do not share pending
     * tasks.
     */
    @Override
    public final LocationResult.Worker createWorker() {
        return new TrampolineWorker();
    }

    TrampolineScheduler() {
    }

    /**
     * The work has finished before return, so the returned Disposable cannot cancel anything.
     */
    @Override
    public final Disposable scheduleDirect(Runnable run) {
        Preconditions.checkNotNull(run, "run is null");
        run.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public final Disposable scheduleDirectTimed(Runnable run, TimeUnit unit) {
        // TimeUnit.sleep with a zero timeout returns at once, so the Runnable runs immediately on
        // the caller's thread.
        try {
            unit.sleep(0L);
            Preconditions.checkNotNull(run, "run is null");
            run.run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            Plugins.onError(ex);
        }

        return EmptyDisposable.INSTANCE;
    }

    /**
     * Blocks until execTime in milliseconds, then runs the wrapped task unless its worker was
     * disposed before or during the wait.
     */
    static final class SleepingRunnable implements Runnable {
        private final Runnable decorated;
        private final TrampolineWorker parent;
        private final long execTime;

        @Override
        public final void run() {
            if (!this.parent.disposed) {
                long now = TrampolineWorker.now(TimeUnit.MILLISECONDS);
                // For example, execTime 1500 and now 1200 give a 300 ms sleep, while a task
                // already due runs without sleeping.
                if (this.execTime > now) {
                    long delay = this.execTime - now;
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        Plugins.onError(e);
                        return;
                    }
                }
                // Checked again because dispose may have been called during the sleep.
                if (!this.parent.disposed) {
                    this.decorated.run();
                }
            }
        }

        SleepingRunnable(Runnable decorated, TrampolineWorker parent, long execTime) {
            super();
            this.decorated = decorated;
            this.parent = parent;
            this.execTime = execTime;
        }
    }

    /**
     * Queue entry for a worker; execTime decides the order and count only breaks ties between
     * equal times.
     */
    static final class TimedRunnable implements Comparable {
        final Runnable runnable;
        /**
         * Set by RemoveFromQueue; the drain loop skips entries marked this way.
         */
        volatile boolean disposed;
        private long execTime;
        private int count;

        @Override
        public final int compareTo(Object other) {
            TimedRunnable o2 = (TimedRunnable)other;
            int timeCompare = Preconditions.compareLong(this.execTime, o2.execTime);
            return timeCompare == 0 ? Preconditions.compareInt(this.count, o2.count) : timeCompare;
        }


        TimedRunnable(Runnable runnable, Long execTime, int count) {
            super();
            this.runnable = runnable;
            this.execTime = execTime;
            this.count = count;
        }
    }

    /**
     * Per-worker state: wip tracks unfinished enqueue calls, and only the caller that raises it
     * from zero runs the drain loop.
     */
    static final class TrampolineWorker extends LocationResult.Worker {
        /**
         * Once set, enqueue refuses new work and the drain loop exits and clears the queue; a
         * running or sleeping task is not interrupted.
         */
        volatile boolean disposed;
        final PriorityBlockingQueue<TrampolineScheduler.TimedRunnable> queue = new PriorityBlockingQueue<TrampolineScheduler.TimedRunnable>();
        private final AtomicInteger wip = new AtomicInteger();
        /**
         * Gives each task a growing sequence number for tie-breaking.
         */
        private AtomicInteger counter = new AtomicInteger();

        @Override
        public final Disposable schedule(Runnable run) {
            // Converting milliseconds to milliseconds is the identity, so execTime is the current
            // wall-clock time in milliseconds.
            long time = TimeUnit.MILLISECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            return this.enqueue(run, time);
        }

        @Override
        public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // delay is overwritten with an absolute due time: at 1000 ms, a delay of 2 seconds
            // gives 3000.
            delay = TimeUnit.MILLISECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS) + unit.toMillis(delay);
            return this.enqueue(new TrampolineScheduler.SleepingRunnable(run, this, delay), delay);
        }

        private final Disposable enqueue(Runnable run, long execTime) {
            if (this.disposed) {
               return EmptyDisposable.INSTANCE;
            } else {
                TrampolineScheduler.TimedRunnable timedRunnable = new TrampolineScheduler.TimedRunnable(run, execTime, this.counter.incrementAndGet());
                this.queue.add(timedRunnable);
                // A result of 0 means no drain is running; otherwise the running drain will pick
                // the new entry out of the queue.
                if (this.wip.getAndIncrement() == 0) {
                    // this call owns the drain loop and runs everything queued meanwhile
                    int missed = 1;
                    // missed is subtracted from wip only when the queue is empty, and a result of
                    // 0 ends the drain. Trace: wip 1, the task enqueues another (wip 2), both run,
                    // then the first empty poll leaves 1 and the next leaves 0.
                    while(!this.disposed) {
                        TrampolineScheduler.TimedRunnable polled = this.queue.poll();
                        if (polled != null) {
                            if (!polled.disposed) {
                                // A task run here that schedules more work gets the removal
                                // Disposable, because wip is already above zero.
                                polled.runnable.run();
                            }
                        } else {
                            missed = this.wip.addAndGet(-missed);
                            if (missed == 0) {
                                return EmptyDisposable.INSTANCE;
                            }
                        }
                    }

                    // Reached only after dispose, which drops every task still queued.
                    this.queue.clear();
                    return EmptyDisposable.INSTANCE;
                } else {
                    // Disposing the result marks the entry and removes it; this has effect only if
                    // the drain has not polled it yet.
                    TrampolineScheduler.TrampolineWorker.RemoveFromQueue removeTask = new TrampolineScheduler.TrampolineWorker.RemoveFromQueue(timedRunnable);

                    Preconditions.checkNotNull(removeTask, "run is null");
                    return new RunnableDisposable(removeTask);
                }
            }
        }

        /**
         * Only sets the flag; the drain loop and SleepingRunnable notice it at their next check.
         */
        @Override
        public final void dispose() {
            this.disposed = true;
        }

        /**
         * Removal task for one queued entry; it marks the entry disposed first, so the drain skips
         * it even if it is polled before removal.
         */
        final class RemoveFromQueue implements Runnable {
            private TrampolineScheduler.TimedRunnable task;
            private TrampolineScheduler.TrampolineWorker outer = TrampolineWorker.this;

            @Override
            public final void run() {
                this.task.disposed = true;
                this.outer.queue.remove(this.task);
            }

            RemoveFromQueue(TrampolineScheduler.TimedRunnable task) {
                super();
                this.task = task;
            }
        }
    }
}
