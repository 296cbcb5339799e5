/*
 * Wraps a downstream Observer so that signals from concurrent callers reach it one at a time. The
 * caller that finds emitting false delivers directly. Others append a NotificationLite entry to
 * queue under the object's lock and return. The emitting caller drains what was queued before it
 * clears the flag. done blocks further signals once a terminal event is accepted, and dispose and
 * isDisposed forward to upstream.
 */
package app.core;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.NotificationLite;

public final class SerializedObserver<T>
implements io.reactivex.Observer<T>, Disposable
{
    /**
     * Set by onSubscribe, which must run before dispose, isDisposed or a null onNext dereference
     * it.
     */
    private Disposable upstream;
    /**
     * True while one thread owns delivery to downstream; read and written under this object's
     * lock.
     */
    private boolean emitting;
    /**
     * Pending notifications, created on demand and taken whole by drainQueue.
     */
    private AppendOnlyBuffer<Object> queue;
    /**
     * Volatile so the unlocked early checks see termination set by another thread.
     */
    private volatile boolean done;
    private io.reactivex.Observer<? super T> downstream;
    private boolean started;


    /**
     * DisposableHelper.validate refuses a second subscription, so downstream receives onSubscribe
     * once.
     */
    @Override
    public final void onSubscribe( Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

    @Override
    public final void dispose() {
        upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public final void onNext(T value)
    {
        if (done) {
            return;
        }
        // A null item disposes upstream and becomes an error signal.
        if (value == null) {
            upstream.dispose();
            onError(new NullPointerException(
                    "onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        // done is checked again under the lock because another thread may have terminated after
        // the unlocked check.
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyBuffer<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyBuffer<>();
                    queue = q;
                }
                q.add(NotificationLite.next(value));
                return;
            }

            emitting = true;
        }

        // Delivered outside the lock so downstream code does not run while holding it; drainQueue
        // then forwards anything queued meanwhile.
        downstream.onNext(value);

        drainQueue();
    }

    @Override
    public final void onError(Throwable e) {
        // After termination, errors go to the global handler instead of downstream.
        if (done) {
            Plugins.onError(e);
        } else {
            boolean reportError;
            synchronized (this) {
                if (done) {
                    reportError = true;
                } else
                if (emitting) {
                    // done is set at once so later signals are dropped, while delivery waits for
                    // the emitting thread's drain.
                    done = true;
                    AppendOnlyBuffer<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyBuffer<>();
                        queue = q;
                    }
                    // Placing the error in the first slot makes the drain meet it before items
                    // queued earlier and stop there.
                    q.buffer[0] = NotificationLite.error(e);
                    return;
                } else {
                    done = true;
                    emitting = true;
                    reportError = false;
                }
            }
            if (reportError) {
                Plugins.onError(e);
            } else {
                // emitting is left true, so no later drain runs after the error.
                downstream.onError(e);
            }
        }
    }
    @Override
    public final void onComplete()
    {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyBuffer<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyBuffer<>();
                    queue = q;
                }
                // The draining thread delivers this completion and stops at it.
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    /**
     * Swaps out the whole queue under the lock and delivers it outside the lock, repeating until
     * the queue is empty. emitting is cleared only when an empty queue is seen under the lock, so
     * an item queued during delivery is never left behind. After a terminal entry it returns with
     * emitting still true.
     */
    private void drainQueue() {
        for (;;) {
            AppendOnlyBuffer<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            io.reactivex.Observer<? super T> observer = downstream;
            boolean terminated = false;

            // each buffer holds 4 items and links to the next buffer in slot 4
            for (Object[] buf = q.buffer; !terminated && buf != null; buf = (Object[])buf[4]) {
                for (int i = 0; i < 4; i++) {
                    Object o = buf[i];
                    // A null slot marks the end of the filled part of the last buffer.
                    if (o == null) {
                        break;
                    }
                    // acceptFull dispatches to onNext, onError or onComplete and returns true for
                    // the two terminal kinds.
                    if (NotificationLite.acceptFull(o, observer)) {
                        terminated = true;
                        break;
                    }
                }
            }

            if (terminated) {
                return;
            }
        }
    }


    /**
     * downstream is fixed here, and upstream stays null until onSubscribe.
     */
    public SerializedObserver(io.reactivex.Observer<? super T> observer)
    {
        this(observer, (byte) 0);
    }


    private SerializedObserver(io.reactivex.Observer<? super T> observer, byte unused)
    {
        downstream = observer;
        this.started = false;
    }
}
