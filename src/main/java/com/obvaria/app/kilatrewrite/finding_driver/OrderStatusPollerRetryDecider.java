/*
 * Decides, error by error, how the polling stream's retry handler responds. The throwable is
 * mapped to an ApiError: ServerError or Empty is rethrown, which fails the retry stream, while any
 * other error returns the error stream captured at construction.
 */
package com.obvaria.app.kilatrewrite.finding_driver;

import afu.org.checkerframework.checker.regex.RegexUtil;

import app.core.ApiError;
import app.core.ApiErrorMappingKt;
import rx.functions.Func1;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

final class OrderStatusPollerRetryDecider<T, R> implements Func1 {
    final Observable $errorObservable;

    OrderStatusPollerRetryDecider(Observable observable) {
        this.$errorObservable = observable;
    }

    @Override
    public final Object call(Object value) {
        return call((Throwable) value);
    }

    public final Observable<? extends Throwable> call(Throwable it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "error");
        ApiError error = ApiErrorMappingKt.toApiError(it);
        if (!Intrinsics.areEqual(error, ApiError.ServerError.instance) && !Intrinsics.areEqual(error, ApiError.Empty.instance)) {
            return this.$errorObservable;
        }
        // The RuntimeException return type of rethrow lets this be written as a throw statement;
        // rethrow itself throws, so the outer throw never runs.
        throw rethrow(it);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
