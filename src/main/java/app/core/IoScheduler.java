package app.core;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Background scheduler of the app's streams: network and disk work runs on the io pool.
 */
public final class IoScheduler {
    private IoScheduler() {
    }

    public static Scheduler get() {
        return Schedulers.io();
    }
}
