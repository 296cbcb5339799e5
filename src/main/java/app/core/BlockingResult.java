/*
 * Runs a callable on the Facebook SDK executor as soon as it is constructed, stores the result in
 * value, then releases the one-count latch. Because countDown is in finally, the latch opens even
 * if the callable throws. The FutureTask captures that exception, so value stays null.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

public final class BlockingResult<T> {
    CountDownLatch latch = new CountDownLatch(1);
    T value;

    public BlockingResult(Callable<T> callable) {
        final BlockingResult<T> self = this;
        com.facebook.FacebookSdk.getExecutor().execute(new FutureTask<>(new Callable<Void>() {
            @Override
            public final Void call() throws Exception {
                try {
                    self.value = callable.call();
                    return null;
                } finally {
                    // value is written before countDown, so a thread returning from await on this
                    // latch sees it.
                    self.latch.countDown();
                }
            }
        }));
    }
}
