/*
 * Singleton that supplies RxJava schedulers: io() gives the background I/O scheduler and ui()
 * gives the Android main-thread scheduler. Each call returns the library's scheduler after a
 * Kotlin non-null check.
 */
package app.core;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class SchedulerProvider {
    public static final SchedulerProvider INSTANCE = new SchedulerProvider();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private SchedulerProvider() {
    }

    public final Scheduler io() {
        Scheduler scheduler = Schedulers.io();
        // If the library returns null, this check throws IllegalStateException instead of
        // returning null.
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.io()");
        return scheduler;
    }

    public final Scheduler ui() {
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "AndroidSchedulers.mainThread()");
        return scheduler;
    }
}
