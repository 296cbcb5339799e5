/*
 * Single subscriber that parks the outcome of a blocking wait. A success value goes into resultRef
 * and an error into errorRef, and either one counts the shared latch down once.
 */
package app.core;

import rx.SingleSubscriber;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class BlockingCallback extends SingleSubscriber {
    private SourceHolder owner;
    private AtomicReference resultRef;
    private CountDownLatch latch;
    private AtomicReference errorRef;

    public BlockingCallback(SourceHolder owner, AtomicReference resultRef, CountDownLatch latch, AtomicReference errorRef) {
        super();
        this.owner = owner;
        this.resultRef = resultRef;
        this.latch = latch;
        this.errorRef = errorRef;
    }

    @Override
    public final void onSuccess(Object val) {
        // Stored before countDown, so the thread released by the latch reads the value.
        this.resultRef.set(val);
        this.latch.countDown();
    }

    @Override
    public final void onError(Throwable e) {
        this.errorRef.set(e);
        this.latch.countDown();
    }
}
