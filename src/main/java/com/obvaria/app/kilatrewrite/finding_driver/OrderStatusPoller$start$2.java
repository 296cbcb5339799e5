package com.obvaria.app.kilatrewrite.finding_driver;

import rx.functions.Func1;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

/**
 * Stateless retry rule shared through INSTANCE; each error is judged by the inner function.
 */
final class OrderStatusPoller$start$2<T, R> implements Func1<Observable<? extends Throwable>, Observable<?>> {
    public static final OrderStatusPoller$start$2 INSTANCE = new OrderStatusPoller$start$2();

    OrderStatusPoller$start$2() {
    }

    @Override
    public final Observable<Throwable> call(Observable<? extends Throwable> errorObservable) {
        Intrinsics.checkParameterIsNotNull(errorObservable, "errorObservable");
        // Passing the error stream in lets the inner function return it to request a resubscribe.
        return errorObservable.flatMap(new OrderStatusPoller$start$2$1(errorObservable));
    }
}
