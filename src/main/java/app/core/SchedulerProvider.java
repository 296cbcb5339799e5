package app.core;

import com.google.android.gms.location.LocationResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton: the secondary source is the io scheduler and the primary is the main
 * thread.
 */
public final class SchedulerProvider implements DualLocationSource {
    public static final SchedulerProvider INSTANCE = new SchedulerProvider();

    private SchedulerProvider() {
    }

    @Override
    public final LocationResult getSecondaryLocation() {
        LocationResult scheduler = BackgroundSchedulers.io();
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.io()");
        return scheduler;
    }

    @Override
    public final LocationResult getPrimaryLocation() {
        LocationResult scheduler = MainThreadSchedulers.mainThread();
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "AndroidSchedulers.mainThread()");
        return scheduler;
    }
}
