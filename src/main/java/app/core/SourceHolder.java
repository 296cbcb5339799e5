/*
 * Wraps an Rx Single so its value can be fetched synchronously. get subscribes a BlockingCallback
 * with fresh result, error and latch objects, waits on the latch, and then returns the value or
 * rethrows the error.
 */
package app.core;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import rx.Single;
import rx.exceptions.Exceptions;
import rx.internal.util.BlockingUtils;

public final class SourceHolder<T> {
    public final Single<? extends T> source;

    public SourceHolder(Single<? extends T> source) {
        this.source = source;
    }

    /** Subscribes and waits for the single's value; its error is rethrown. */
    public T get() {
        // New holders on every call, so separate get calls share no state and each one subscribes
        // to the source again.
        AtomicReference<T> resultRef = new AtomicReference<>();
        AtomicReference<Throwable> errorRef = new AtomicReference<>();
        CountDownLatch latch = new CountDownLatch(1);
        BlockingUtils.awaitForComplete(latch, source.subscribe(new BlockingCallback(this, resultRef, latch, errorRef)));
        Throwable error = errorRef.get();
        if (error != null) {
            throw Exceptions.propagate(error);
        }
        // A success that carried null returns null.
        return resultRef.get();
    }
}
