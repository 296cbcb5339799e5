/*
 * Retry handler for OrderStatusPoller, shared through the stateless INSTANCE; it passes each error
 * in the error stream through an OrderStatusPollerRetryDecider built around that same stream.
 */
package com.obvaria.app.kilatrewrite.finding_driver;

import rx.functions.Func1;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

final class OrderStatusPollerRetryRule<T, R> implements Func1<Observable<? extends Throwable>, Observable<?>> {
    public static final OrderStatusPollerRetryRule INSTANCE = new OrderStatusPollerRetryRule();

    OrderStatusPollerRetryRule() {
    }

    @Override
    public final Observable<Throwable> call(Observable<? extends Throwable> errorObservable) {
        Intrinsics.checkParameterIsNotNull(errorObservable, "errorObservable");
        return errorObservable.flatMap(new OrderStatusPollerRetryDecider(errorObservable));
    }
}
