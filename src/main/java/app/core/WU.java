package app.core;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Delivery scheduler of the app's streams: results reach views on the Android main thread.
 */
public final class WU {
    private WU() {
    }

    public static Scheduler ˋ() {
        return AndroidSchedulers.mainThread();
    }
}
